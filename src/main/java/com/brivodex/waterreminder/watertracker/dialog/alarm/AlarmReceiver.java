/*
 * On each alarm broadcast it prepares a high-priority, auto-cancelling notification with a fresh
 * random id and registers its channel on Android O and later through NotificationHelper. It then
 * decides whether to post the notification. That decision uses today's record, fetched by
 * DatabaseHelper.getDay with the key from BarcodeWriter.getTodayDate, and the "stopalarm" flag in
 * the "data" preferences file. After posting it logs the flag and returns. Otherwise it repeats
 * the same lookups only to build a diagnostic log line.
 */
package com.brivodex.waterreminder.watertracker.dialog.alarm;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.schedule.BarcodeWriter;

import androidx.core.content.ContextCompat;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import app.drinkwater.db.DrinkWaterModel;

import kotlin.jvm.internal.Intrinsics;

import app.compat.NotificationHelper;

import kotlin.random.Random;

/**
 * Builds a reminder notification that opens SplashActivity. It is posted when POST_NOTIFICATIONS
 * is granted, unless today's total has reached the daily target and the "stopalarm" preference is
 * true. Every other case only writes a log line.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The id ranges from 0 to 12212120, so successive alarms usually appear as separate
        // notifications; if an id repeats, the earlier notification with that id is replaced.
        int notificationId = Random.Default.nextInt(12212121);
        Intent intent2 = new Intent(context, SplashActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse one PendingIntent,
        // updated in place. FLAG_IMMUTABLE is mandatory for PendingIntents from Android 12 on.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // On Android O and later a notification is displayed only if a channel with this id has
        // been created.
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "DRINK_WATER_CHANNEL_ID");
        notificationBuilder.setSmallIcon(R.drawable.img_logo);
        notificationBuilder.setContentTitle(context.getString(R.string.noti_title1));
        notificationBuilder.setContentText(context.getString(R.string.noti_title2));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setAutoCancel(true);
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.prepare();
            NotificationChannel channel = NotificationHelper.buildChannel();
            NotificationHelper.configureChannel(channel);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // createNotificationChannel does nothing when the channel already exists, so
                // calling it on every alarm leaves the user's channel settings unchanged.
                notificationManager.createNotificationChannel(channel);
            }
        }
        boolean targetReached = false;
        // Without the permission nothing is posted and control falls through to the log.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            DrinkWaterModel todayModel = DatabaseHelper.getDay(BarcodeWriter.getTodayDate(context));
            Integer totalWater = todayModel != null ? todayModel.totalWater : null;
            // When today has no record, nothing has been drunk yet and the goal is not reached.
            int totalWater1 = totalWater != null ? totalWater.intValue() : 0;
            DrinkWaterModel todayModel2 = DatabaseHelper.getDay(BarcodeWriter.getTodayDate(context));
            // A total of 1500 against a target of 2000 gives false, and a total of 2000 gives
            // true. With no record for today the result is false whatever the total.
            targetReached = todayModel2 != null && totalWater1 >= todayModel2.dailyTarget;
                SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
                boolean stopAlarm = sharedPreferences.getBoolean("stopalarm", false);
                // It posts unless both conditions hold. If the goal is reached but stopalarm is
                // false, it still posts.
                if (!targetReached || !stopAlarm) {
                    notificationManager.notify(notificationId, notificationBuilder.build());
                    SharedPreferences sharedPreferences3 = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(...)");
                    SharedPreferences.Editor editor2 = sharedPreferences3.edit();
                    Intrinsics.checkNotNullExpressionValue(editor2, "edit(...)");
                    // The logged value is the stopalarm flag; the tag and prefix text do not
                    // describe it.
                    Log.d("alarmmmmmmmmm", "Calendar.WEEK_OF_YEAR " + sharedPreferences3.getBoolean("stopalarm", false));
                    return;
                }
        }
        // Diagnostic only: no notification is posted from here on. It reads today's record again.
        StringBuilder sb = new StringBuilder("Calendar.WEEK_OF_YEAR false ");
        SharedPreferences sharedPreferences4 = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "getSharedPreferences(...)");
        SharedPreferences.Editor editor3 = sharedPreferences4.edit();
        Intrinsics.checkNotNullExpressionValue(editor3, "edit(...)");
        sb.append(sharedPreferences4.getBoolean("stopalarm", false));
        sb.append(" và ");
        DrinkWaterModel todayModel3 = DatabaseHelper.getDay(BarcodeWriter.getTodayDate(context));
        Integer totalWater2 = todayModel3 != null ? todayModel3.totalWater : null;
        int totalWater3 = totalWater2 != null ? totalWater2.intValue() : 0;
        DrinkWaterModel todayModel4 = DatabaseHelper.getDay(BarcodeWriter.getTodayDate(context));
        // With no record the target stays 0 and the total is also 0, so 0 >= 0 logs true. The
        // check above gives false for the same case.
        int dailyTarget = 0;
        if (todayModel4 != null) {
            dailyTarget = todayModel4.dailyTarget;
        }
        // This only ever sets the flag to true; it may already be true from the earlier check when
        // permission was granted and stopalarm was set.
        if (totalWater3 >= dailyTarget) {
            targetReached = true;
        }
        sb.append(targetReached);
        Log.d("alarmmmmmmmmm", sb.toString());
    }
}
