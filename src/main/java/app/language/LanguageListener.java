package app.language;

import androidx.viewbinding.ViewBinding;

import app.ui2.BindingViewHolder;

/** A language row that takes the tap on its item (NavCallbackAction kind 2 hands it on). */
public abstract class LanguageListener extends BindingViewHolder {
    public final int kind;

    protected LanguageListener(ViewBinding binding, int kind) {
        super(binding);
        this.kind = kind;
    }

    public abstract void onSelected(LanguageItem item);
}
