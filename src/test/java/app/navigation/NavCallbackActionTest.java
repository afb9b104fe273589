package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityPermissionBinding;
import app.dialogs.EditTemplateDialog;
import app.template.Template;
import app.templates.TemplateType;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.feature.permission.PermissionActivity;
import com.facebook.appevents.i_2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The app's kinds of NavCallbackAction: a new cup in the drink sheet, and the permission switch. */
@RunWith(RobolectricTestRunner.class)
public class NavCallbackActionTest {
    /** The add tile's last step: the picked drink, with the typed amount, is stored and shown selected. */
    @Test
    public void anAmountForThePickedDrinkStoresTheCupAndShowsItSelected() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        AppCompatActivity activity = controller.get();
        activity.getSharedPreferences("data", 0).edit().putString("unit_capacity", "ml").commit();
        EditTemplateDialog dialog = new EditTemplateDialog();
        dialog.show(activity.getSupportFragmentManager(), "drink");
        shadowOf(Looper.getMainLooper()).idle();
        kotlin.jvm.internal.Ref.ObjectRef chosen = new kotlin.jvm.internal.Ref.ObjectRef();
        chosen.element = new Template(0, R.drawable.ic_cup150, "Coffee", 100, TemplateType.DEFAULT, false);

        new NavCallbackAction(3, dialog, chosen).invoke("330");

        ArrayList<Template> stored = i_2.a.templateDao().getAll();
        Template cup = stored.get(stored.size() - 1);
        assertEquals("Coffee", cup.typeTemp);
        assertEquals(Integer.valueOf(330), cup.amountWater);
        Template shown = dialog.displayedTemplates.get(dialog.displayedTemplates.size() - 1);
        assertEquals(TemplateType.ADD, dialog.displayedTemplates.get(0).type);
        assertEquals(Integer.valueOf(330), shown.amountWater);
        assertTrue(shown.active);
        assertEquals(activity.getString(R.string.ml, 330), dialog.binding.tvAmount.getText().toString());
    }

    /** Tapping the switch asks for the permissions, or explains them first when Android says to. */
    @Test
    public void theSwitchRequestsThePermissionsOrShowsTheExplanation() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ((ActivityPermissionBinding) activity.getBinding()).swAllowAccess.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Arrays.asList(activity.permissions), Arrays.asList(request.requestedPermissions));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PermissionFragmentDialog"));

        PermissionActivity again = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        for (String permission : again.permissions) {
            shadowOf(again.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        ((ActivityPermissionBinding) again.getBinding()).swAllowAccess.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("PermissionFragmentDialog"));
    }
}
