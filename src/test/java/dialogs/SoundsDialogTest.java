/*
 * Shows the sound dialog on a bare FragmentActivity with a callback that collects what it reports.
 * The test forces its list to lay out, clicks the fourth row and presses OK. The callback must
 * receive R.string.ringtone3, and the shared "data" file must hold an android.resource URI to the
 * raw ringtone3 under uri_sounds.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodex.waterreminder.watertracker.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing the reminder sound: OK stores it under the key the reminder receiver plays (uri_sounds). */
@RunWith(RobolectricTestRunner.class)
public class SoundsDialogTest {
    @Test
    public void chosenSoundIsStoredForTheReceiver() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set before the dialog is shown, so the dialog's views inflate against
        // it and not the plain activity theme.
        activity.setTheme(R.style.AppTheme);
        List<Integer> picked = new ArrayList<>();
        // The Kotlin callback type needs a return value, so the Java lambda returns Unit.INSTANCE.
        SoundsDialog dialog = new SoundsDialog(sound -> {
            picked.add(sound);
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "sounds");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.binding.recyclerView;
        // Under Robolectric the list has no rows until it is measured and laid out. A 1000 by 2000
        // box makes room for the fourth row that getChildAt(3) reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(3).performClick();
        dialog.binding.tvOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(R.string.ringtone3), picked);
        assertEquals("android.resource://" + activity.getPackageName() + "/raw/ringtone3",
                activity.getSharedPreferences("data", Context.MODE_PRIVATE).getString("uri_sounds", null));
    }
}
