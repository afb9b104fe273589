package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.VibrationEffect;

import androidx.annotation.RequiresApi;

/**
 * API 26+ pieces of the reminder notifications: the reminder channel "DRINK_WATER_CHANNEL_ID"
 * (receivers), the torch service's channel "channel_id" and the receiver's one-second vibration.
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class NotificationHelper {
    public static final String REMINDER_CHANNEL_ID = "DRINK_WATER_CHANNEL_ID";
    public static final String SERVICE_CHANNEL_ID = "channel_id";

    private NotificationHelper() {
    }

    // Channels need nothing set up before they are built
    public static void prepareChannel() {
    }

    public static void prepare() {
        prepareChannel();
    }

    public static NotificationChannel createReminderChannel() {
        return new NotificationChannel(REMINDER_CHANNEL_ID, "Drink water reminders", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel buildChannel() {
        return createReminderChannel();
    }

    public static NotificationChannel createServiceChannel() {
        return new NotificationChannel(SERVICE_CHANNEL_ID, "Reminder flash", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void configureReminderChannel(NotificationChannel channel) {
        configureChannel(channel);
        channel.setDescription("Reminders to drink water");
    }

    // The torch service vibrates by itself when the vibrate setting is on, so its channel does not.
    public static void applyChannelDefaults(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void finishChannel(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static VibrationEffect createVibrationEffect() {
        return VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
