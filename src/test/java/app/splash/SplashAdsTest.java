/*
 * Starts the splash screen under Robolectric and checks two things: where it leads, and what it
 * does to the ad switches kept in the preferences file named after the package. next reads and
 * removes the next started activity from the shadow's queue, so each call sees only activities
 * started after the previous one. The first test turns the splash banner on before building the
 * activity. The second feeds a positive result into TechCheckCallback by hand, after the splash
 * has already moved on.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import binding.SplashBinding;
import com.brivodex.waterreminder.watertracker.feature.language_start.LanguageStartActivity;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {
    private static String next(SplashActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when the activity started nothing since the last read.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** With the splash banner switched on, its "no fill" moves the splash on to the language screen. */
    @Test
    public void splashBannerNoFillOpensLanguageScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // banner_splash and All_ads are both set to true before the activity is built, and the
        // test then expects the banner frame to be visible.
        app.getSharedPreferences(app.getPackageName(), 0).edit()
                .putBoolean("banner_splash", true).putBoolean("All_ads", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, ((SplashBinding) splash.getBinding()).frAds.getVisibility());
        assertEquals(LanguageStartActivity.class.getName(), next(splash));
    }

    /** A positive install check switches the placements off and still loads the config and moves on. */
    @Test
    public void positiveCheckSwitchesPlacementsOffAndMovesOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Clears the splash's own start, so the check below sees only what the callback starts.
        next(splash);
        android.content.SharedPreferences prefs = splash.getSharedPreferences(splash.getPackageName(), 0);
        prefs.edit().putBoolean("native_home", true).putBoolean("inter_back", true).commit();
        new TechCheckCallback(splash).onResult(true);
        assertFalse(prefs.getBoolean("native_home", true));
        assertFalse(prefs.getBoolean("inter_back", true));
        assertEquals(LanguageStartActivity.class.getName(), next(splash));
    }
}
