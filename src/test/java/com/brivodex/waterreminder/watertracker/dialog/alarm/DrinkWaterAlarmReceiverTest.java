/*
 * Fires the reminder receivers directly through onReceive, as AlarmManager would, and checks what
 * each firing leaves behind: posted notifications, the channel's sound, vibration, a started torch
 * service and the alarm table. Settings go into the "data" preferences before each fire, and setUp
 * grants the notification permission first. Notification counts build up within a test, so each
 * later assertion also counts the earlier posts.
 */
package com.brivodex.waterreminder.watertracker.dialog.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Vibrator;

import app.drinkwater.db.DrinkWaterModel;
import app.schedule.BarcodeWriter;

import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import model.AlarmItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A reminder firing: DrinkWaterAlarmReceiver as AlarmManager delivers it (extra REQUEST_CODE). */
@RunWith(RobolectricTestRunner.class)
public class DrinkWaterAlarmReceiverTest {
    private Application app;
    private SharedPreferences prefs;
    /**
     * Robolectric's record of every notification posted during the current test.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs = app.getSharedPreferences("data", Context.MODE_PRIVATE);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Builds the intent AlarmManager would deliver, with the request code in the REQUEST_CODE
     * extra, and runs onReceive on a new receiver on the test thread.
     */
    private void fire(int requestCode) {
        new DrinkWaterAlarmReceiver().onReceive(app, new Intent(app, DrinkWaterAlarmReceiver.class).putExtra("REQUEST_CODE", requestCode));
    }

    /** The notification carries the chosen sound; the device vibrates only with the setting on. */
    @Test
    public void postsNotificationWithChosenSoundAndVibratesOnlyWhenOn() {
        // A resource URI built from the package name; the test expects it back unchanged as the
        // sound of the DRINK_WATER_CHANNEL_ID channel.
        String sound = "android.resource://" + app.getPackageName() + "/" + 7;
        prefs.edit().putString("uri_sounds", sound).putBoolean("vibrate", false).apply();
        fire(73002);
        assertEquals(1, notifications.getAllNotifications().size());
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals("DRINK_WATER_CHANNEL_ID", posted.getChannelId());
        assertEquals(Uri.parse(sound), ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("DRINK_WATER_CHANNEL_ID").getSound());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // With vibrate false nothing vibrates, and since flashlight is unset no service is
        // started.
        assertFalse(shadowOf(vibrator).isVibrating());
        assertNull(shadowOf(app).getNextStartedService());

        prefs.edit().putBoolean("vibrate", true).apply();
        fire(73002);
        // The count is 2 because the first post is still recorded; the only setting that changed
        // between the two fires is vibrate.
        assertEquals(2, notifications.getAllNotifications().size());
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    /** With "stop when goal reached" on, a reached goal silences the reminder; off, it still rings. */
    @Test
    public void stopsWhenGoalReachedOnlyIfThatSettingIsOn() {
        // Today's row holds 2100 against a 2000 target, so the goal counts as reached; the
        // receiver has to find this row under the date getTodayDate gives for the reminder to be
        // silenced.
        DatabaseHelper.insertDay(new DrinkWaterModel(BarcodeWriter.getTodayDate(app), 0, "ml", 2100, 2000, true));
        prefs.edit().putInt("daily_goal", 2000).putBoolean("stopalarm", true).apply();
        fire(73002);
        assertEquals(0, notifications.getAllNotifications().size());

        // With stopalarm false, the same reached goal no longer silences the reminder, and this is
        // the first post in the test.
        prefs.edit().putBoolean("stopalarm", false).apply();
        fire(73002);
        assertEquals(1, notifications.getAllNotifications().size());
    }

    /** AlarmReceiver, the other reminder receiver: with no drink logged today the goal is not reached, so it posts even with "stop when goal reached" on. */
    @Test
    public void alarmReceiverPostsBeforeTodaysFirstDrink() {
        // No day row is inserted, so there is no total for today, and the reminder posts even
        // though stopalarm is true.
        prefs.edit().putBoolean("stopalarm", true).apply();
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertEquals(1, notifications.getAllNotifications().size());
    }

    /** A one-time alarm (code suffix 70) switches its row off; the flashlight option starts the torch service. */
    @Test
    public void oneShotAlarmIsSwitchedOffAndFlashlightStartsTorchService() {
        // Hour 7, minute 30 and empty days match what the receiver binds for 73070, as in the
        // statement that DrinkWaterDatabaseTest runs by hand.
        DatabaseHelper.database.alarmDao().insert(new AlarmItem("", 0, "", 7, 30, true));
        prefs.edit().putBoolean("flashlight", true).apply();
        fire(73070);
        assertFalse(DatabaseHelper.getAllAlarms().get(0).enabled);
        // getNextStartedService takes the first recorded start, and its component must be
        // AlarmNotiService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmNotiService.class.getName(), started.getComponent().getClassName());
    }
}
