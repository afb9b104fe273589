/*
 * Handles the TechManager check result and then starts the ad API. A true result passes 45000 to
 * Admob.setTimeInterval and writes false for a fixed list of ad-placement flags. "appopen_resume"
 * and "native_history" go to the package-named preferences file, and the rest go to the file named
 * by PrefsHelper.getPrefsName. A false result only logs. Both paths then call AdmobApi.init with
 * the server link and app id strings, and SplashApiCallback continues the splash flow once the API
 * is ready.
 */
package app.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welvora.ads.organic.TechManager;
import com.welvora.ads.service.AdmobApi;
import com.welvora.ads.util.Admob;
import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsHelper;

public final class TechCheckCallback implements TechManager.OnCheckResultCallback {
    public final SplashActivity activity;

    public TechCheckCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onResult(Boolean bool) {
        // Unboxing throws on a null result, and AdmobApi.init below would then never run.
        boolean booleanValue = bool.booleanValue();
        SplashActivity splashActivity = this.activity;
        if (booleanValue) {
            // This is set before any flag is written and before AdmobApi.init, so it is already in
            // place when the ad API starts.
            Admob.getInstance().setTimeInterval(45000L);
            PrefsHelper.ensurePrefs(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)");
            // "appopen_resume" is written to the preferences file named after the package, the
            // same file SplashApiCallback reads its banner flags from.
            SharedPreferences.Editor edit = splashActivity.getSharedPreferences(splashActivity.getPackageName(), Context.MODE_PRIVATE).edit();
            edit.putBoolean("appopen_resume", false);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this process already see false.
            edit.apply();
            // From here on each flag gets its own editor and its own apply(). The file name comes
            // from PrefsHelper.getPrefsName for each write.
            SharedPreferences.Editor edit2 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit2.putBoolean("native_intro", false);
            edit2.apply();
            SharedPreferences.Editor edit3 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit3.putBoolean("native_intro_fullscreen", false);
            edit3.apply();
            // The same pattern continues: one editor per key, each key set to false and applied on
            // its own.
            SharedPreferences.Editor edit4 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit4.putBoolean("native_info", false);
            edit4.apply();
            SharedPreferences.Editor edit5 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit5.putBoolean("inter_target", false);
            edit5.apply();
            SharedPreferences.Editor edit6 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit6.putBoolean("native_home", false);
            edit6.apply();
            SharedPreferences.Editor edit7 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit7.putBoolean("native_template", false);
            edit7.apply();
            // Three template-related flags are cleared in a row through the same name lookup.
            SharedPreferences.Editor edit8 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit8.putBoolean("native_edit_template", false);
            edit8.apply();
            SharedPreferences.Editor edit9 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit9.putBoolean("native_add_template", false);
            edit9.apply();
            SharedPreferences sharedPreferences = splashActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "edit(...)");
            // "native_history" goes to the package-named file like "appopen_resume", unlike the
            // flags around it.
            SharedPreferences.Editor edit10 = splashActivity.getSharedPreferences(splashActivity.getPackageName(), Context.MODE_PRIVATE).edit();
            edit10.putBoolean("native_history", false);
            edit10.apply();
            // The remaining flags return to the file named by PrefsHelper.getPrefsName.
            SharedPreferences.Editor edit11 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit11.putBoolean("native_tracking", false);
            edit11.apply();
            SharedPreferences.Editor edit12 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit12.putBoolean("native_tips", false);
            edit12.apply();
            SharedPreferences.Editor edit13 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit13.putBoolean("native_reminder", false);
            edit13.apply();
            SharedPreferences.Editor edit14 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            edit14.putBoolean("native_add_reminder", false);
            edit14.apply();
            SharedPreferences.Editor edit15 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            // "collapse_banner" is cleared here, but "banner_splash" and "All_ads", the keys
            // SplashApiCallback checks, are not written in this method.
            edit15.putBoolean("collapse_banner", false);
            edit15.apply();
            SharedPreferences.Editor edit16 = splashActivity.getSharedPreferences(PrefsHelper.getPrefsName(splashActivity, "data", Context.MODE_PRIVATE, "getSharedPreferences(...)", "edit(...)"), Context.MODE_PRIVATE).edit();
            // "inter_back" is the last flag cleared before the result is logged.
            edit16.putBoolean("inter_back", false);
            edit16.apply();
            // Logged only after every apply() has been queued.
            Log.d("TechManager", "onResult: true");
        } else {
            // A false result writes nothing and leaves the time interval unchanged.
            Log.d("TechManager", "onResult: false");
        }
        // Runs whatever the result, after every apply() above has been queued, so the in-memory
        // values are already false when the ad API starts and SplashApiCallback runs.
        AdmobApi.getInstance().init(splashActivity, splashActivity.getString(R.string.link_sever), splashActivity.getString(R.string.app_id), new SplashApiCallback(splashActivity));
    }
}
