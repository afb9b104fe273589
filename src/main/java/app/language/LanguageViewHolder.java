package app.language;

import android.view.View;

import androidx.lifecycle.ViewHelpers;

import app.databinding.LanguageItemBinding;
import app.navigation.NavCallbackAction;

/** One row of the language list: the language's name, and a check when it is the chosen one. */
public final class LanguageViewHolder extends LanguageListener {
    public final LanguageAdapter adapter;
    public final int type;

    public LanguageViewHolder(LanguageAdapter adapter, LanguageItemBinding binding) {
        this(adapter, binding, 0);
    }

    public LanguageViewHolder(LanguageAdapter adapter, LanguageItemBinding binding, int type) {
        super(binding, type);
        this.adapter = adapter;
        this.type = type;
    }

    public final void bind(LanguageItem item) {
        LanguageItemBinding row = (LanguageItemBinding) this.binding;
        row.tvName.setText(item.name);
        row.ivCheck.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        ViewHelpers.setOnClick(row.getRoot(), new NavCallbackAction(2, this, item));
    }

    /** Checks the tapped language alone and tells the screen which one it is. */
    @Override
    public final void onSelected(LanguageItem item) {
        for (LanguageItem other : this.adapter.items) {
            other.selected = other == item;
        }
        this.adapter.notifyDataSetChanged();
        this.adapter.onLanguageClick.invoke(item);
    }
}
