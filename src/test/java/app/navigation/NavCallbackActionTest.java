/*
 * Drives PermissionActivity's allow-access switch on two separate activities. On the first, no
 * rationale is flagged: the click requests all of activity.permissions at once and adds no
 * explanation dialog. On the second, every permission is flagged to show a rationale: no request
 * is made, and the fragment tagged PermissionFragmentDialog is added instead.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import databinding.ActivityPermissionBinding;

import com.brivodex.waterreminder.watertracker.feature.permission.PermissionActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The permission switch (NavCallbackAction kind 4); its new-cup kind runs in CustomTemplateTest. */
@RunWith(RobolectricTestRunner.class)
public class NavCallbackActionTest {
    /** Tapping the switch asks for the permissions, or explains them first when Android says to. */
    @Test
    public void theSwitchRequestsThePermissionsOrShowsTheExplanation() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ((ActivityPermissionBinding) activity.getBinding()).swAllowAccess.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // Lists are compared so that the order of the requested permissions counts too.
        assertEquals(Arrays.asList(activity.permissions), Arrays.asList(request.requestedPermissions));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PermissionFragmentDialog"));

        // A new activity starts with no recorded request, so the null check below concerns only
        // this click.
        PermissionActivity again = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        for (String permission : again.permissions) {
            shadowOf(again.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        ((ActivityPermissionBinding) again.getBinding()).swAllowAccess.performClick();
        // Idling lets the dialog fragment's transaction commit before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("PermissionFragmentDialog"));
    }
}
