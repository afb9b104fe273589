package languages;

import android.content.Context;
import android.content.Intent;

import com.brivodex.waterreminder.watertracker.feature.language.LanguageActivity;
import com.brivodex.waterreminder.watertracker.feature.main.MainActivity;

import app.language.LanguageItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import locale.AppLocale;

/**
 * The settings language screen's actions. Kind 0: a language row was tapped, it becomes the chosen
 * one. Kind 1: back closes the screen unchanged. Kind 2: "done" saves the choice under
 * KEY_LANGUAGE, applies it and opens the main screen afresh so every screen shows the language.
 */
public final class LanguageClickListener implements Function1 {
    public final LanguageActivity activity;
    public final int kind;

    public LanguageClickListener(LanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        LanguageActivity activity = this.activity;
        if (this.kind == 0) {
            activity.selectedLanguage = ((LanguageItem) arg).languageCode;
        } else if (this.kind == 1) {
            activity.finish();
        } else {
            activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", activity.selectedLanguage).apply();
            AppLocale.applyLocale(activity);
            activity.startActivity(new Intent(activity, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
