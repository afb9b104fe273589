package languagescreen;

import android.content.Context;
import com.brivodex.waterreminder.watertracker.feature.intro.IntroActivity;
import com.brivodex.waterreminder.watertracker.feature.language_start.LanguageStartActivity;
import com.brivodex.waterreminder.watertracker.feature.main.MainActivity;
import app.ui.ScreenHelpers;

import app.language.LanguageItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import locale.AppLocale;

/**
 * The first-run language screen's actions. Kind 0: a language row was tapped, it becomes the
 * chosen one. Kind 1: "done" saves it under KEY_LANGUAGE, applies it and goes on: to the main
 * screen once the profile is done (a daily goal is stored), to the intro otherwise.
 */
public final class LanguageActivityHandler implements Function1 {
    public final LanguageStartActivity activity;
    public final int kind;

    public LanguageActivityHandler(LanguageStartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        LanguageStartActivity activity = this.activity;
        if (this.kind == 0) {
            activity.selectedLanguage = ((LanguageItem) arg).languageCode;
            return Unit.INSTANCE;
        }
        activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", activity.selectedLanguage).apply();
        AppLocale.applyLocale(activity);
        boolean profileDone = activity.getSharedPreferences("data", Context.MODE_PRIVATE).contains("daily_goal");
        ScreenHelpers.startActivity(activity, profileDone ? MainActivity.class : IntroActivity.class);
        activity.finish();
        return Unit.INSTANCE;
    }
}
