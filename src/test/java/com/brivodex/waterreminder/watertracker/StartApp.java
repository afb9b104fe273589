package com.brivodex.waterreminder.watertracker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The start command (see README): Robolectric as the app's host. Launches the launcher activity
 * through the manifest, lets the main looper run, follows each activity the app starts, prints its
 * name and writes a PNG of each screen to target/screens/. Where a screen waits for the user, it
 * taps what a new user taps (USER) and writes a PNG after each tap. Not a test: surefire does not
 * run it.
 */
public final class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.out.println("start failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Walks a new user from the launcher: builds each activity the app starts, does on it what
     * user says for its class (see USER), and returns the screen that starts no other. Writes a
     * PNG of each screen and step to dir, unless dir is null. Shared by the start command and
     * the tests that begin as a new user.
     */
    public static Activity walk(Map<String, String[]> user, File dir) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        for (int step = 1; intent != null && step <= 20; step++) {
            if (intent.getComponent() == null) {
                System.out.println("system screen: " + intent.getAction());
                break;
            }
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("screen " + step + ": " + cls.getName());
            String[] taps = user.getOrDefault(cls.getSimpleName(), new String[0]);
            intent = null;
            Host.save(activity, dir, step + "-" + cls.getSimpleName() + ".png");
            for (int second = 0, tap = 0; second < 30 && intent == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = Host.next(activity);
                if (intent == null && tap < taps.length) {
                    boolean shown = Host.act(activity, taps[tap++]);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    intent = Host.next(activity);
                    if (intent == null && shown) {
                        Host.save(activity, dir, step + "-" + cls.getSimpleName() + "-" + tap + ".png");
                    }
                    second = 0;
                }
            }
        }
        return activity;
    }

    /**
     * What a new user does on the screens that wait for them: taps these views (resource id
     * names) in turn, types into "id=text", and "grant" answers yes on the system's screens for
     * notifications and exact alarms.
     */
    public static final Map<String, String[]> USER = Map.of(
            "LanguageStartActivity", new String[] {"iv_done"},
            "IntroActivity", new String[] {"btnNextTutorial", "btnNextTutorial", "btnNextTutorial"},
            "PermissionActivity", new String[] {"tv_continue"},
            "InforActivity", new String[] {"et_set_name=Ann", "btn_next", "btn_next", "btn_next",
                    "btn_next", "btn_next", "btn_next", "btn_next"},
            "MainActivity", new String[] {"ll_statistics", "grant", "ll_reminder", "ll_setting"});

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Host {
        @Test
        public void run() throws Exception {
            File dir = new File("target/screens");
            dir.mkdirs();
            walk(USER, dir);
        }

        private static Intent next(Activity activity) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            return intent != null ? intent : shadowOf(activity.getApplication()).getNextStartedActivity();
        }

        /** Does what; false when nothing on the screen changes. */
        private static boolean act(Activity activity, String what) {
            System.out.println("  user: " + what);
            if (what.equals("grant")) {
                shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
                ShadowAlarmManager.setCanScheduleExactAlarms(true);
                return false;
            }
            String[] parts = what.split("=", 2);
            View view = activity.findViewById(activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName()));
            if (parts.length == 2) {
                ((TextView) view).setText(parts[1]);
            } else {
                view.performClick();
            }
            return true;
        }

        private static void save(Activity activity, File dir, String name) throws Exception {
            if (dir == null) {
                return;
            }
            File file = new File(dir, name);
            View decor = activity.getWindow().getDecorView();
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  wrote " + file);
        }
    }
}
