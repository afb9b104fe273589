package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.drink.db.TodayDrink;
import app.schedule.BarcodeWriter;
import app.template.Template;
import app.templates.TemplateType;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The strip's add tile: sheet, add tile, a drink, its amount; the new cup is stored and joins the strip. */
@RunWith(RobolectricTestRunner.class)
public class CustomTemplateTest {
    public static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In an open cup sheet: its add tile, the drink at this position, "next", the amount, "add". */
    private static void addCup(Fragment sheet, int drink, String amountText) {
        tap(sheet.getView().findViewById(R.id.recyclerView), 0);
        Fragment drinks = sheet.getChildFragmentManager().findFragmentByTag("add_template");
        tap(drinks.getView().findViewById(R.id.recyclerView), drink);
        drinks.getView().findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.et_cup)).setText(amountText);
        amount.findViewById(R.id.tv_add).performClick();
    }

    @Test
    public void aCustomCupIsStoredAndShownInTheStrip() {
        HomeFragment home = HomeFragmentTest.showHome();
        tap(home.getBinding().rcvTemp, 0);
        Fragment sheet = home.getChildFragmentManager().findFragmentByTag("edit_temp_dialog");
        // A size past int range gets the toast and leaves the amount dialog open for a right one
        addCup(sheet, 1, "99999999999");
        assertEquals(home.getString(R.string.custommize_cup), ShadowToast.getTextOfLatestToast());
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.et_cup)).setText("330");
        amount.findViewById(R.id.tv_add).performClick();
        ((androidx.fragment.app.DialogFragment) sheet).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<Template> stored = DatabaseHelper.database.templateDao().getAll();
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
        assertEquals(stored.size() - 1, DatabaseHelper.database.templateDao().getAll().size());
        // and it stays gone from the saved-cups tab after a switch to the water tab and back
        sheet.getView().findViewById(R.id.tv_water).performClick();
        sheet.getView().findViewById(R.id.tv_temp).performClick();
        assertEquals(stored.size(), ((app.dialogs.EditTemplateDialog) sheet).displayedTemplates.size());
    }

    /** "Drink" logs the cup shown as chosen: a custom cup tapped in the sheet, the strip's cup after the sheet closes, a cup just added from "+". */
    @Test
    public void drinkLogsTheCupShownAsChosen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putBoolean("is_rated", true).apply();
        DatabaseHelper.database.templateDao().insert(new Template(0, R.drawable.ic_temp_tea, "Tea", 180, TemplateType.DEFAULT, true));
        HomeFragment home = HomeFragmentTest.showHome();
        tap(home.getBinding().rcvTemp, 2);
        tap(home.getBinding().rcvTemp, 0);
        Fragment sheet = home.getChildFragmentManager().findFragmentByTag("edit_temp_dialog");
        tap(sheet.getView().findViewById(R.id.recyclerView), 2);
        sheet.getView().findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.getBinding().llAddDrink.performClick();

        home.getBinding().ivAddWater.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet = home.getChildFragmentManager().findFragmentByTag("dialog_water");
        tap(sheet.getView().findViewById(R.id.recyclerView), 3);
        addCup(sheet, 3, "500");
        // Only the new cup is drawn as chosen in the sheet's grid
        RecyclerView grid = sheet.getView().findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 2000, 2000);
        ArrayList<Template> tiles = ((app.dialogs.EditTemplateDialog) sheet).displayedTemplates;
        String chosen = "";
        for (int position = 0; position < tiles.size(); position++) {
            View tile = grid.findViewHolderForAdapterPosition(position).itemView;
            boolean drawnChosen = shadowOf(tile.getBackground()).getCreatedFromResId() == R.drawable.bg_temp_sl;
            chosen += drawnChosen ? tiles.get(position).typeTemp + " " + tiles.get(position).amountWater : "";
        }
        assertEquals("Soda 500", chosen);
        sheet.getView().findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<TodayDrink> logged = DatabaseHelper.getDrinksByDate(BarcodeWriter.getTodayDate(home.requireContext()));
        assertEquals("Tea 180", logged.get(0).type + " " + logged.get(0).amountWater);
        assertEquals("Water 250", logged.get(1).type + " " + logged.get(1).amountWater);
        assertEquals("Soda 500", logged.get(2).type + " " + logged.get(2).amountWater);
    }
}
