package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.template.Template;

import com.brivodex.waterreminder.watertracker.R;
import com.facebook.appevents.i_2;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The strip's add tile: sheet, add tile, a drink, its amount; the new cup is stored and joins the strip. */
@RunWith(RobolectricTestRunner.class)
public class CustomTemplateTest {
    static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCustomCupIsStoredAndShownInTheStrip() {
        HomeFragment home = HomeFragmentTest.showHome();
        tap(home.getBinding().rcvTemp, 0);
        Fragment sheet = home.getChildFragmentManager().findFragmentByTag("edit_temp_dialog");
        tap(sheet.getView().findViewById(R.id.recyclerView), 0);
        Fragment drinks = sheet.getChildFragmentManager().findFragmentByTag("add_template");
        tap(drinks.getView().findViewById(R.id.recyclerView), 1);
        drinks.getView().findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.et_cup)).setText("330");
        amount.findViewById(R.id.tv_add).performClick();
        ((androidx.fragment.app.DialogFragment) sheet).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<Template> stored = i_2.a.templateDao().getAll();
        Template custom = stored.get(stored.size() - 1);
        assertEquals("Coffee", custom.typeTemp);
        assertEquals(Integer.valueOf(330), custom.amountWater);
        assertEquals(true, custom.isAdd);
        assertEquals(stored.size() + 1, home.getTemplateAdapter().getItemCount());
        assertEquals(custom.typeTemp, home.getTemplates().get(stored.size()).typeTemp);

        // Its delete icon in the sheet removes it from the table again
        tap(home.getBinding().rcvTemp, 0);
        sheet = home.getChildFragmentManager().findFragmentByTag("edit_temp_dialog");
        RecyclerView grid = sheet.getView().findViewById(R.id.recyclerView);
        tap(grid, stored.size());
        grid.findViewHolderForAdapterPosition(stored.size()).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(stored.size() - 1, i_2.a.templateDao().getAll().size());
    }
}
