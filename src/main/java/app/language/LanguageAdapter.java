package app.language;

import android.content.Context;

import app.ui2.ItemAdapter;

import kotlin.jvm.functions.Function1;

/**
 * The language list of the two language screens: one row per LanguageItem, the chosen one checked.
 * A tapped row is handed to onLanguageClick. Variant 0 is the settings screen's list, 1 the
 * first-run list.
 */
public final class LanguageAdapter extends ItemAdapter<LanguageItem> {
    public final Context context;
    public final Function1 onLanguageClick;
    public final int variant;

    public LanguageAdapter(Context context, Function1 onLanguageClick, int variant) {
        this.context = context;
        this.onLanguageClick = onLanguageClick;
        this.variant = variant;
    }
}
