/*
 * Checks that the torch service, started while the flashlight option is set in the "data"
 * preferences, turns the camera torch on at once and turns it off again after the main looper has
 * run for four seconds.
 */
package com.brivodex.waterreminder.watertracker.dialog.alarm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The torch service a firing reminder starts when the flashlight option is on. */
@RunWith(RobolectricTestRunner.class)
public class AlarmNotiServiceTest {
    /** The torch service lights the torch with the flashlight option, then TorchResetTask turns it off. */
    @Test
    public void torchServiceTurnsTheTorchOffAgain() throws Exception {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Robolectric's camera manager starts with no cameras, and a camera with id "0" must exist
        // before its torch mode can be set and read.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("flashlight", true).apply();
        Robolectric.buildService(AlarmNotiService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // The torch is still on at this point; it goes off only once the looper runs its delayed
        // tasks, so without idling the last assertion would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}
