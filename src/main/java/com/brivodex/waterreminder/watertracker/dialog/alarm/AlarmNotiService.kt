/*
 * A started service that does its work on each start. On Android 8 and later it registers a
 * notification channel. It then sets the first camera's torch to the saved flashlight setting,
 * vibrates for 3000 ms when vibration is on, and runs in the foreground with a reminder
 * notification. Its settings come from the private "data" preferences under uri_sounds, flashlight
 * and vibrate. A main-looper handler ends the work 3000 ms later by launching TorchResetTask and
 * calling stopSelf. DrinkWaterAlarmReceiver starts it with startForegroundService, and the
 * startForeground call made in the same start meets that call's requirement.
 */
package com.brivodex.waterreminder.watertracker.dialog.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Vibrator
import android.util.Log

import androidx.core.app.NotificationCompat

import com.brivodex.waterreminder.watertracker.R

import app.compat.NotificationHelper
import alarm.setup.TorchResetTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmNotiService() : Service() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding yields no interface, so the service works only through onStartCommand.
        return null;
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("alarmmmmmmmmm", "AlarmNotiService")
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, and the channel is registered here before
        // startForeground posts the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.prepareChannel()
            val notificationChannel: NotificationChannel =
                NotificationHelper.createServiceChannel()

            NotificationHelper.configureChannel(notificationChannel)
            NotificationHelper.applyChannelDefaults(notificationChannel)
            NotificationHelper.finishChannel(notificationChannel)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val sharedPreferences =
            applicationContext.getSharedPreferences("data", Context.MODE_PRIVATE);

        val uriSounds =
            sharedPreferences.getString("uri_sounds", "")
        val  uri = Uri.parse("$uriSounds")

        val appContext = applicationContext

        val sharedPref = applicationContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        val flashlight = sharedPref.getBoolean("flashlight", false);

        val cameraManager = appContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager


        try {
            // With no camera the list is empty, cameraId is null and the torch is left as it is;
            // with flashlight off, setTorchMode(false) turns it off.
            val cameraId = cameraManager.getCameraIdList().firstOrNull()

            cameraId?.let {
                cameraManager.setTorchMode(it, flashlight)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        // stopSelf() without a startId stops the service even if a later start arrived within
        // these 3000 ms. TorchResetTask then turns the torch off again.
        Handler(Looper.getMainLooper()).postDelayed({
            CoroutineScope(Dispatchers.Main).launch { TorchResetTask(appContext).run() }
            stopSelf()
        }, 3000)

        val vibrationPattern: LongArray
        if (getApplicationContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                .getBoolean("vibrate", false)
        ) {
            val vibratorService =
                applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibratorService.hasVibrator()) {
                // A single 3000 ms vibration, the same span as the delayed stop.
                vibratorService.vibrate(3000)
            }
            // The notification's pattern: no delay, then 3000 ms on; with vibrate off, none.
            vibrationPattern = longArrayOf(
                0,  // wait
                3000

            )
        } else {
            val vibratorService =
                applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibratorService.hasVibrator()) {
                vibratorService.vibrate(0)
            }
            vibrationPattern = longArrayOf(
                0,  // wait
                0

            )
        }
        // The builder's sound and vibration take effect below Android 8; from Android 8 the
        // channel's own settings are used instead.
        val notificationBuilder = NotificationCompat.Builder(
            this,
            "channel_id"
        ).apply {
            setContentTitle(getString(R.string.noti_title1))
                .setContentText(getString(R.string.noti_title2))
                .setSmallIcon(R.drawable.ic_male).setSound(uri)

                .setVibrate(vibrationPattern).setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        val notification = notificationBuilder.build()
        // A service started with startForegroundService must call startForeground soon after, or
        // the system stops the app; the fixed ID 1 makes each start replace the same notification.
        startForeground(1, notification)

        // If the system kills the process, the service is recreated and onStartCommand runs again
        // with a null intent, which this method never reads.
        return START_STICKY

    }
}
