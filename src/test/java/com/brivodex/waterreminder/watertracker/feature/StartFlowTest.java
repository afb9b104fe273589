/*
 * Builds each first-run activity on its own with Robolectric, clicks its views as a user would,
 * and checks which activity it starts next and what it saves. The next helper idles the main
 * looper for one second and takes the next started intent, returning its class name or null, so a
 * test can tell a screen that stays from one that moves on. Network state is switched through the
 * shadow ConnectivityManager, and language and goal are set through the "data" preferences.
 */
package com.brivodex.waterreminder.watertracker.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.feature.info.InforActivity;
import com.brivodex.waterreminder.watertracker.feature.intro.IntroActivity;
import com.brivodex.waterreminder.watertracker.feature.language_start.LanguageStartActivity;
import com.brivodex.waterreminder.watertracker.feature.main.MainActivity;
import com.brivodex.waterreminder.watertracker.feature.permission.PermissionActivity;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;
import com.brivodex.waterreminder.watertracker.no_internet.NoInternetActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import binding.SplashBinding;
import databinding.ActivityPermissionBinding;
import databinding.IntroBinding;
import databinding.LanguageStartBinding;
import databinding.ActivityNoInternetBinding;

/** The first-run screens, each driven through its own views, up to the screen it opens next. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The Robolectric application for the test, used for preferences and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling first lets delayed starts run; null means the activity started nothing within that
     * second.
     */
    private static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashOpensTheLanguageScreenOnlineAndTheNoInternetScreenOffline() {
        // Online with no ad switched on: consent, check and config answer at once, the ad frame is
        // emptied and hidden, the language screen opens.
        SplashActivity online = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FrameLayout frame = ((SplashBinding) online.getBinding()).frAds;
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(0, frame.getChildCount());
        assertEquals(LanguageStartActivity.class.getName(), next(online));
        assertTrue(online.isFinishing());

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the second splash.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // There is no idling here, because the no-internet screen is already started during setup.
        Intent intent = shadowOf(offline).getNextStartedActivity();
        assertEquals(NoInternetActivity.class.getName(), intent.getComponent().getClassName());
        // The SCREEN extra names the screen to go back to; the next test starts the no-internet
        // screen with this same value.
        assertEquals("SPLASH_ACTIVITY", intent.getStringExtra("SCREEN"));
    }

    @Test
    public void tryAgainGoesBackToTheSplashOnceTheNetworkIsBack() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is kept so it can be put back after the offline step.
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        Intent start = new Intent(app, NoInternetActivity.class).putExtra("SCREEN", "SPLASH_ACTIVITY");
        NoInternetActivity activity = Robolectric.buildActivity(NoInternetActivity.class, start).setup().get();
        ((ActivityNoInternetBinding) activity.getBinding()).btnTryAgain.performClick();
        // While still offline, try again starts nothing.
        assertNull(next(activity));

        // With the network back, the same button reopens the splash named by SCREEN.
        shadowOf(manager).setActiveNetworkInfo(network);
        ((ActivityNoInternetBinding) activity.getBinding()).btnTryAgain.performClick();
        assertEquals(SplashActivity.class.getName(), next(activity));
    }

    @Test
    public void doneSavesTheChosenLanguageAndOpensTheIntroThenLaterTheMainScreen() {
        LanguageStartActivity activity = Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
        LanguageStartBinding binding = (LanguageStartBinding) activity.getBinding();
        // The recycler view is sized and laid out by hand so that its rows exist; without layout,
        // findViewHolderForAdapterPosition returns null for position 3.
        binding.rclLanguage.measure(0, 0);
        binding.rclLanguage.layout(0, 0, 1000, 3000);
        binding.rclLanguage.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The code is read from adapter item 3, the row just clicked, and compared with what done
        // saves under KEY_LANGUAGE.
        String chosen = activity.adapter.items.get(3).languageCode;
        binding.ivDone.performClick();
        assertEquals(chosen, app.getSharedPreferences("data", 0).getString("KEY_LANGUAGE", null));
        assertEquals(IntroActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
        // Item 3 is Deutsch: the intro opened next speaks German
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals("Weiter", ((IntroBinding) intro.getBinding()).btnNextTutorial.getText().toString());

        // With a stored daily goal, the language screen opens the main screen instead of the
        // intro.
        app.getSharedPreferences("data", 0).edit().putInt("daily_goal", 2000).commit();
        LanguageStartActivity later = Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
        // On this later visit, the saved language is listed first.
        assertEquals(chosen, later.adapter.items.get(0).languageCode);
        ((LanguageStartBinding) later.getBinding()).ivDone.performClick();
        assertEquals(MainActivity.class.getName(), next(later));
    }

    @Test
    public void introNextWalksTheSlidesAndGetStartedOpensThePermissionScreen() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        IntroBinding binding = (IntroBinding) activity.getBinding();
        binding.btnNextTutorial.performClick();
        binding.btnNextTutorial.performClick();
        // Two presses move the pager from slide 0 to slide 2 without starting anything, and on the
        // last slide the button shows the get started text.
        assertNull(next(activity));
        assertEquals(2, binding.viewPager2.getCurrentItem());
        assertEquals(activity.getString(R.string.get_started), binding.btnNextTutorial.getText().toString());
        // The third press, on the last slide, opens the permission screen.
        binding.btnNextTutorial.performClick();
        assertEquals(PermissionActivity.class.getName(), next(activity));
    }

    @Test
    public void permissionSwitchShowsTheGrantAndContinueOpensTheProfileSteps() {
        // The permission is granted before setup, so the switch is drawn as on when the screen
        // opens.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ActivityPermissionBinding binding = (ActivityPermissionBinding) activity.getBinding();
        // The switch image is checked by the resource id it was created from.
        assertEquals(R.drawable.ic_switch_on, shadowOf(binding.swAllowAccess.getDrawable()).getCreatedFromResId());
        binding.tvContinue.performClick();
        assertEquals(InforActivity.class.getName(), next(activity));
    }
}
