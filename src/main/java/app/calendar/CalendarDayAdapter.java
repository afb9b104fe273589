/*
 * Draws one grid cell for each Date in items. Today's date gets a highlighted background, days
 * outside displayedMonth are faded, and the day that matches selectedEvent shows its label on a
 * marked background. displayedMonth, inflater, items and selectedEvent are public fields that must
 * be set before the grid asks for cells. getCount, getItem and getPosition read items directly
 * instead of ArrayAdapter's own storage.
 */
package app.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivodex.waterreminder.watertracker.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CalendarDayAdapter extends ArrayAdapter {
    public Calendar displayedMonth;
    public LayoutInflater inflater;
    public List items;
    public CalendarEvent selectedEvent;

    public CalendarDayAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public final int getCount() {
        // items must not be null by the time the grid first asks for a count.
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final int getPosition(Object obj) {
        return this.items.indexOf(obj);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Date date = (Date) this.items.get(position);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Both the cell's month and the shown month get one added, giving 1–12 on each side, so
        // the comparisons below stay consistent.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        Calendar shown = this.displayedMonth;
        int shownMonth = shown.get(Calendar.MONTH) + 1;
        int shownYear = shown.get(Calendar.YEAR);
        int todayDay = Calendar.getInstance(Locale.ENGLISH).get(Calendar.DAY_OF_MONTH);
        int todayMonth = Calendar.getInstance(Locale.ENGLISH).get(Calendar.MONTH) + 1;
        int todayYear = Calendar.getInstance(Locale.ENGLISH).get(Calendar.YEAR);
        // A recycled view gets its alpha and event label reset; every branch below sets a background.
        if (view == null) {
            view = this.inflater.inflate(R.layout.single_cell_layout, parent, false);
        }
        view.setAlpha(1f);
        int parseColor = Color.parseColor("#FFFFFF");
        // The today check comes first, so today keeps its highlight even when it falls in the
        // leading or trailing days of a neighbouring month.
        if (day == todayDay && month == todayMonth && year == todayYear) {
            view.setBackgroundResource(R.drawable.bg_r16_blue_sl);
        } else if (month != shownMonth || year != shownYear) {
            // Days outside the shown month are faded
            view.setBackgroundColor(parseColor);
            view.setAlpha(0.4f);
        } else {
            view.setBackgroundColor(Color.parseColor("#F5F5F5"));
            view.setBackgroundResource(R.drawable.bg_item_default);
        }
        ((TextView) view.findViewById(R.id.calendar_date_id)).setText(String.valueOf(day));
        TextView textView = (TextView) view.findViewById(R.id.event_id);
        // The label is cleared so that a recycled cell does not keep another day's event text.
        textView.setText("");
        Calendar eventCalendar = Calendar.getInstance();
        // selectedEvent and its date must not be null, because every cell compares its date
        // against them.
        CalendarEvent calendarEvent = this.selectedEvent;
        eventCalendar.setTime(calendarEvent.date);
        if (day == eventCalendar.get(Calendar.DAY_OF_MONTH) && month == eventCalendar.get(Calendar.MONTH) + 1 && year == eventCalendar.get(Calendar.YEAR)) {
            textView.setText(calendarEvent.label);
            // The event background replaces whichever background was chosen above, including
            // today's highlight.
            view.setBackgroundResource(R.drawable.bg_btn_blue_r10);
        }
        return view;
    }
}
