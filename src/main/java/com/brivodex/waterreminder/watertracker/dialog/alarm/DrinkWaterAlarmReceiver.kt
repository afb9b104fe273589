/*
 * Handles each reminder alarm broadcast. A request code ending in 70 first runs a prepared update
 * with its decoded hour and minute inside a database transaction. If notification permission is
 * granted and today is not both at its goal and set to stop alarms, it builds a notification from
 * the saved sound, vibrate and flashlight settings. It then registers the reminder channel on
 * Android 8 and later, vibrates, and posts the notification under a random ID. The flashlight
 * setting also starts AlarmNotiService in the foreground. Otherwise the receiver only logs the
 * goal check for today's date.
 */
package com.brivodex.waterreminder.watertracker.dialog.alarm

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.brivodex.waterreminder.watertracker.database.DrinkWaterDatabase

import com.brivodex.waterreminder.watertracker.R
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity

import app.compat.NotificationHelper
import locale.AppLocale
import prefs.PrefsHelper
import app.schedule.BarcodeWriter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

class DrinkWaterAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val sharedPref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        val requestCode = intent.getIntExtra("REQUEST_CODE", -1)
        val db = DrinkWaterDatabase.getInstance(context)
        // Request codes ending in 70 clear the stored value for the encoded pair
        if (requestCode % 100 == 70) {
            val transactionHelper = db.transactionHelper()
            // Code layout is hour*10000 + minute*100 + 70, e.g. 73070 gives hour 7 and minute 30.
            // The default -1 has remainder -1, so a missing extra never matches.
            val hour = requestCode / 10000
            // For 123070: 123070 / 10000 = 12 gives the hour, and (123070 % 10000) / 100 = 3070 /
            // 100 = 30 gives the minute.
            val minute = (requestCode % 10000) / 100

            // Run the prepared update statement inside a transaction
            transactionHelper.database.assertNotSuspendingTransaction()
            // acquire hands out the shared compiled statement, and the release in the finally
            // block returns it for the next acquire even if the update throws.
            val statement = transactionHelper.updateStatement.acquire()
            statement.bindLong(1, hour.toLong())
            statement.bindLong(2, minute.toLong())
            statement.bindString(3, "")
            // setTransactionSuccessful is reached only when the update does not throw, so
            // endTransaction commits on success and rolls back otherwise.
            transactionHelper.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                transactionHelper.database.setTransactionSuccessful()
            } finally {
                transactionHelper.database.endTransaction()
                transactionHelper.updateStatement.release(statement)
            }
        }

        // The reminder is skipped only when permission is missing, or when today's goal is reached
        // and stopalarm is on; for example, a reached goal with stopalarm off still notifies.
        // daily_goal defaults to 1, and today's date comes from BarcodeWriter.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED && (!db.drinkWaterDao().isTargetReached(sharedPref.getInt("daily_goal", 1), BarcodeWriter.getTodayDate(context)) ||
                    !sharedPref.getBoolean("stopalarm", false))) {
        // A fresh random ID for each alarm makes each reminder post as a new notification instead
        // of replacing the last one, unless two draws collide.
        val notificationId = kotlin.random.Random.nextInt(12212121)
        val intent = Intent(context, SplashActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder share one PendingIntent
        // that opens SplashActivity; FLAG_IMMUTABLE is required from Android 12.
        val pending = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            CoroutineScope(Dispatchers.IO).launch {
                delay(1500)
            }

            // Runs before the getString calls below, which read the title and text.
            AppLocale.applyLocale(context)

            val builder = NotificationCompat.Builder(context, "DRINK_WATER_CHANNEL_ID").apply {
                setSmallIcon(R.drawable.img_logo)
                setContentTitle(context.getString(R.string.noti_title1))
                setContentText(context.getString(R.string.noti_title2))
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setContentIntent(pending)
                val sound = Uri.parse("${sharedPref.getString("uri_sounds", "")}")
                setSound(sound)
                setAutoCancel(true)

                if (sharedPref.getBoolean("vibrate", false)) {
                    // The first value is a delay, then on and off alternate: wait 1000 ms, vibrate
                    // 1000 ms, pause 1000 ms, vibrate 1000 ms, pause 1000 ms.
                    val vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
                    setVibrate(vibrationPattern)
                }
                if (sharedPref.getBoolean("flashlight", false)) {
                    // The arguments are the LED color value, then 1000 ms on and 1000 ms off; they
                    // apply below Android 8, where no channel governs the lights.
                    setLights(0x00FF00, 1000, 1000)
                    // The started service must call startForeground, which AlarmNotiService does
                    // in onStartCommand.
                    ContextCompat.startForegroundService(context, Intent(context, AlarmNotiService::class.java))
                }
            }

            val notificationManager = NotificationManagerCompat.from(context)
            // From Android 8, the channel's sound, vibration and lights replace the builder's, so
            // the same preferences are copied onto the channel before it is registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val alarmSoundUri = Uri.parse("${sharedPref.getString("uri_sounds", "")}")
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                NotificationHelper.prepareChannel()
                val channel = NotificationHelper.createReminderChannel()
                NotificationHelper.configureReminderChannel(channel)
                channel.apply {
                    setSound(alarmSoundUri, audioAttributes)
                    vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
                    enableLights(sharedPref.getBoolean("flashlight", false))
                    enableVibration(sharedPref.getBoolean("vibrate", false))
                }
                notificationManager.createNotificationChannel(channel)
            }

            // Vibrates only when the vibrate setting is on, besides the notification's own pattern.
            val vibratorService = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (sharedPref.getBoolean("vibrate", false)) {
            // VibrationEffect needs API 26, so older devices get a plain 1000 ms vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibratorService.vibrate(NotificationHelper.createVibrationEffect())
            } else {
                vibratorService.vibrate(1000)
            }
            }

            notificationManager.notify(
                notificationId,
                builder.build()
            )
            // This log repeats the goal query, reading the database a second time after the
            // notification is posted.
            Log.d("alarmmmmmmmmm", "AlarmNotiService1 " + db.drinkWaterDao().isTargetReached(sharedPref.getInt("daily_goal", 1), BarcodeWriter.getTodayDate(context)).toString())
            Log.d("alarmmmmmmmmm", "AlarmNotiService2 " + sharedPref.getBoolean("stopalarm", false).toString())
        }else{
            // Reached when permission is missing, or when today's goal is met with stopalarm on.
            // The language saved under KEY_LANGUAGE becomes the process-wide default locale here,
            // and the date for the logged goal check is formatted as year-month-day.
            val todayDate = Date()
            var lang = PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
            AppLocale.locale = Locale(lang)
            Locale.setDefault(AppLocale.locale)
            var sdf = SimpleDateFormat("yyyy-MM-dd", AppLocale.locale)
            val displayDate = sdf.format(todayDate)
            Log.d("alarmmmmmmmmm", "noooo " + db.drinkWaterDao().isTargetReached(sharedPref.getInt("daily_goal", 1), displayDate).toString())
        }
        // Runs on both paths, after either branch.
        Log.d("alarmmmmmmmmm", "nooooooo " + sharedPref.getBoolean("stopalarm", false).toString())

    }

}
