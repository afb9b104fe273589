/*
 * Shows PermissionDialog in a Robolectric AppCompatActivity and checks two things. Its go button
 * starts the system's application details screen for this package. The dialog is restored and
 * still showing after the activity is recreated. The main looper is idled after each step, so
 * fragment transactions and click effects have run before anything is checked.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.brivodex.waterreminder.watertracker.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The permission dialog's button opens this app's page in the system settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    @Test
    public void goOpensTheAppsSystemSettings() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat activities need an AppCompat theme before they are created, so the app theme
        // is set on the activity before setup.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        PermissionDialog dialog = new PermissionDialog(() -> Unit.INSTANCE);
        dialog.show(activity.getSupportFragmentManager(), "permission");
        shadowOf(Looper.getMainLooper()).idle();

        // txtGo is looked up in the dialog's own window, not the activity's layout.
        dialog.getDialog().findViewById(R.id.txtGo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        // The data is a package: URI naming this app, which points the settings screen at it.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void theDialogOutlivesARotation() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        new PermissionDialog(() -> Unit.INSTANCE).show(activity.getSupportFragmentManager(), "permission");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate builds a new activity instance, and its fragment manager must restore the
        // dialog fragment.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The restored fragment is found under the tag it was first shown with.
        PermissionDialog restored = (PermissionDialog) controller.get().getSupportFragmentManager().findFragmentByTag("permission");
        assertTrue(restored.getDialog().isShowing());
    }
}
