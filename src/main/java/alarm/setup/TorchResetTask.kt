package alarm.setup

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.delay

/**
 * Briefly applies the stored flashlight state to the torch, then turns the torch off.
 *
 * Functionality:
 * - Gets the stored flashlight state from SharedPreferences
 * - Uses CameraManager to set the torch of the first camera to that state (on/off)
 * - Waits 500 ms
 * - Turns the torch of the first camera off
 */

class TorchResetTask(private val context: Context) {

    /**
     * Applies the stored "flashlight" value (false when the key is absent) to the first camera,
     * then sets that camera's torch off. With no cameras, neither step does anything.
     */
    suspend fun run() {

        // Initialize SharedPreferences
        val sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()


        // Retrieve the current flashlight before the reset
        val isFlashlightOnBeforeReset = sharedPreferences.getBoolean("flashlight", false)

        // Initialize CameraManager
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        try {
            // Use CameraManager to set the torch to the same state as before
            val cameraId = cameraManager.cameraIdList.firstOrNull()
            // firstOrNull gives null on a device with no camera IDs, so setTorchMode is skipped
            // rather than throwing.
            cameraId?.let {
                cameraManager.setTorchMode(it, isFlashlightOnBeforeReset)
            }
        } catch (e: CameraAccessException) {
            // The failure is only printed, so run still reaches the off step below.
            e.printStackTrace()
        }

        // Wait 500 milliseconds
        delay(500)

        // After waiting, use CameraManager to turn off the torch
        val cameraManagerOff = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The camera ID is looked up again, so this off step does not depend on the first step
        // having succeeded.
        try {
            val cameraId = cameraManagerOff.cameraIdList.firstOrNull()
            cameraId?.let {
                cameraManagerOff.setTorchMode(it, false)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

}
