/*
 * Builds a 12-hour time picker entirely in its constructor: it reads the clock into hour, minute
 * and amPm, inflates the layout, sizes the window, fills and preselects three wheels, then
 * attaches the listeners. Each listener is given this dialog, so the public fields are the state
 * the listeners share with it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerView;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.functions.Function1;

/**
 * The template sheet's time picker: three wheels (hour 1-12, minute 00-59, AM/PM) that
 * TimePickerCallback kinds 0/1/2 write into hour, minute and amPm; OK (DialogClickListener 1)
 * hands "h:m AM" to onTimeSelected, Cancel (kind 0) only dismisses. It opens on the current time.
 */
public final class TimePickerDialog extends Dialog {
    public int hour;
    public int minute;
    public String amPm;
    public final Function1<String, ?> onTimeSelected;

    public TimePickerDialog(Context context, Function1<String, ?> onTimeSelected) {
        super(context);
        this.onTimeSelected = onTimeSelected;
        Calendar now = Calendar.getInstance();
        int h = now.get(Calendar.HOUR);
        // Calendar.HOUR runs 0..11, so 0 (midnight or noon) becomes 12; e.g. 12:05 PM reads HOUR 0
        // and AM_PM PM, giving hour 12 and amPm "PM".
        this.hour = h == 0 ? 12 : h;
        this.minute = now.get(Calendar.MINUTE);
        // amPm holds the fixed strings "AM" or "PM", not the R.string labels shown on the wheel.
        this.amPm = now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";

        View root = getLayoutInflater().inflate(R.layout.dialog_time_picker, null, false);
        setContentView(root);
        Window window = getWindow();
        // getWindow() can return null, and sizing is then skipped; otherwise the window spans the
        // full width, wraps its height and gets a transparent background.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ArrayList<String> hours = new ArrayList<>();
        for (int i = 1; i <= 12; i++) hours.add(String.valueOf(i));
        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) minutes.add(i < 10 ? "0" + i : String.valueOf(i));
        ArrayList<String> types = new ArrayList<>();
        types.add(context.getString(R.string.am));
        types.add(context.getString(R.string.pm));

        PickerView pvHours = root.findViewById(R.id.pv_hours);
        PickerView pvMinutes = root.findViewById(R.id.pv_minutes);
        PickerView pvType = root.findViewById(R.id.pv_type);
        pvHours.setData(hours);
        // Hours are selected by label: the list holds "1".."12" and hour is always 1..12, so one
        // entry always matches.
        pvHours.setSelected(String.valueOf(hour));
        pvHours.setOnSelectListener(new TimePickerCallback(this, 0));
        pvMinutes.setData(minutes);
        // Minutes are selected by index: entry i is minute i zero-padded, so minute 5 selects
        // "05", which the text "5" would not match.
        pvMinutes.setSelected(minute);
        pvMinutes.setOnSelectListener(new TimePickerCallback(this, 1));
        pvType.setData(types);
        pvType.setSelected("AM".equals(amPm) ? 0 : 1);
        pvType.setOnSelectListener(new TimePickerCallback(this, 2));
        root.findViewById(R.id.tv_cancel).setOnClickListener(new DialogClickListener(this, 0));
        root.findViewById(R.id.tv_ok).setOnClickListener(new DialogClickListener(this, 1));
    }
}
