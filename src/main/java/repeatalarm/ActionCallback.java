/*
 * Runs one of several tap responses chosen by kind, casting owner, item and anchor to the types
 * that kind needs. A cast that does not match the kind throws ClassCastException when invoke runs.
 * The popup kinds inflate popup_more, wrap it in a focusable PopupWindow sized to its content,
 * wire the tv_edit and tv_delete rows, and drop the popup below the anchor. Each row's handler
 * closes the popup itself. Every path ends by returning Unit.INSTANCE, because a Kotlin Function2
 * must return a value.
 */
package repeatalarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.feature.history.HistoryActivity;

import alarm.AlarmPopupAction;
import alarm.ReminderFragment;
import app.alarm.AlarmMenuCallback;
import app.dialogs.ActionDialog;
import app.dialogs.EditDrinkRecordSheet;
import app.drink.db.TodayDrink;
import app.history.HistoryAdapter;
import app.home.HomeFragment;
import app.home.PopupAction;
import app.settings.SettingsFragment;
import databinding.FragmentSettingsBinding;
import historyactions.HistoryListener;

import kotlin.Unit;
import model.AlarmItem;

/**
 * The "more" button of a drink record: (record, anchor). Kind 3 (home) and kind 1 (history) open
 * the Edit/Delete popup at the anchor; kind 2 hands the tap of a nested day list on to the outer
 * history adapter's callback. Kind 4 is a reminder row's "more" icon (alarm, anchor): Edit and
 * Delete run AlarmPopupAction's modes 0 and 1; kind 5 shows the times TimeDialog set on the settings row.
 */
public final class ActionCallback implements TimeSetCallback {
    /**
     * Its type depends on kind: HomeFragment, HistoryActivity, HistoryAdapter, ReminderFragment or
     * SettingsFragment.
     */
    public final Object owner;
    /**
     * Any value other than 1 to 5 falls to the default branch, so invoke does nothing and returns
     * Unit.
     */
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object item, Object anchor) {
        switch (kind) {
            case 1:
            case 3: {
                TodayDrink record = (TodayDrink) item;
                View view = (View) anchor;
                // The layout is inflated with no parent, so the PopupWindow's WRAP_CONTENT sizes
                // decide its size.
                View content = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_more, null, false);
                PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                View edit = content.findViewById(R.id.tv_edit);
                View delete = content.findViewById(R.id.tv_delete);
                // Kinds 1 and 3 share the same popup; only the handlers on the two rows differ.
                if (kind == 3) {
                    HomeFragment fragment = (HomeFragment) owner;
                    // The argument order picks which PopupAction constructor runs, one for edit
                    // and one for delete. A new PopupAction is built on each click.
                    edit.setOnClickListener(v -> new PopupAction(record, fragment, popup).invoke(v));
                    delete.setOnClickListener(v -> new PopupAction(fragment, popup, record).invoke(v));
                } else {
                    HistoryActivity activity = (HistoryActivity) owner;
                    // The record goes to the sheet in its arguments bundle under the key
                    // today_drink_model. The sheet's onSave callback is a HistoryListener of kind
                    // 4 on the activity.
                    edit.setOnClickListener(v -> {
                        EditDrinkRecordSheet sheet = new EditDrinkRecordSheet();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("today_drink_model", record);
                        sheet.setArguments(bundle);
                        sheet.show(activity.getSupportFragmentManager(), "edit_record_history");
                        sheet.onSave = new HistoryListener(activity, 4);
                        popup.dismiss();
                    });
                    delete.setOnClickListener(v -> {
                        // The delete confirmation gets an AlarmMenuCallback of kind 1 that carries
                        // the record. The popup closes at once and does not wait for the dialog's
                        // answer.
                        new ActionDialog(activity, new AlarmMenuCallback(1, record, activity)).show();
                        popup.dismiss();
                    });
                }
                popup.showAsDropDown(view);
                break;
            }
            // Item and anchor are passed on unchanged, so whatever callback the outer adapter
            // holds gets the nested row's record and view.
            case 2:
                ((HistoryAdapter) owner).callback.invoke(item, anchor);
                break;
            case 4: {
                AlarmItem alarm = (AlarmItem) item;
                ReminderFragment fragment = (ReminderFragment) owner;
                View view = (View) anchor;
                View content = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_more, null, false);
                PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Unlike kind 3, each AlarmPopupAction here is built once when the popup opens and
                // is bound through ::invoke.
                content.findViewById(R.id.tv_edit).setOnClickListener(new AlarmPopupAction(alarm, fragment, popup)::invoke);
                content.findViewById(R.id.tv_delete).setOnClickListener(new AlarmPopupAction(fragment, popup, alarm)::invoke);
                popup.showAsDropDown(view);
                break;
            }
            case 5:
                // Settings' wake-up/bed row after TimeDialog's confirm: "wake - bed"
                ((FragmentSettingsBinding) ((SettingsFragment) owner).getBinding()).tvWakeupBed.setText(item + " - " + anchor);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
