/*
 * Handles taps on the calendar's month arrows: it moves the view's shared calendar one month back
 * or forward, redraws the view and tints the next arrow. The arrow's tint shows whether another
 * forward step is still allowed. The listener changes calendarView.calendar in place, so the view
 * and any other listener on it see the same month. It never moves past the month that holds today.
 */
package app.calendar;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.utils.custom.customcalender.CalendarCustomView;

import java.util.Calendar;

public final class CalendarClickListener implements View.OnClickListener {
    // 0 goes to the previous month, anything else to the next one
    public final int mode;
    public final CalendarCustomView calendarView;

    public CalendarClickListener(CalendarCustomView calendarCustomView, int mode) {
        this.mode = mode;
        this.calendarView = calendarCustomView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int color;
        int clickMode = this.mode;
        CalendarCustomView calendarCustomView = this.calendarView;
        switch (clickMode) {
            case 0:
                // Going back always leaves a later month to return to, so the next arrow gets the
                // app colour again before the month is stepped back and the grid is redrawn.
                color = ContextCompat.getColor(calendarCustomView.getContext(), R.color.color_app);
                calendarCustomView.nextButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                calendarCustomView.calendar.add(Calendar.MONTH, -1);
                calendarCustomView.updateCalendar();
                return;
            default:
                // Never move past the current month
                Calendar today = Calendar.getInstance();
                int currentMonth = today.get(Calendar.MONTH);
                int currentYear = today.get(Calendar.YEAR);
                int shownMonth = calendarCustomView.calendar.get(Calendar.MONTH);
                Calendar shown = calendarCustomView.calendar;
                int shownYear = shown.get(Calendar.YEAR);
                // The current month is already shown, so the arrow is greyed and nothing moves. No
                // redraw is needed because the calendar is unchanged.
                if (shownMonth == currentMonth && shownYear == currentYear) {
                    color = ContextCompat.getColor(calendarCustomView.getContext(), R.color.third_black);
                    calendarCustomView.nextButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    return;
                }
                Calendar now = Calendar.getInstance();
                int nowMonth = now.get(Calendar.MONTH);
                int nowYear = now.get(Calendar.YEAR);
                // shown is the view's own Calendar, so this add moves the displayed month itself,
                // not a copy.
                shown.add(Calendar.MONTH, 1);
                int nextMonth = shown.get(Calendar.MONTH);
                int nextYear = shown.get(Calendar.YEAR);
                // If the step lands on the current month, the arrow dims because no further step
                // is allowed. For example, with March shown and today in April, the add gives
                // April, which matches, so the arrow turns grey.
                if (nextMonth == nowMonth && nextYear == nowYear) {
                    color = ContextCompat.getColor(calendarCustomView.getContext(), R.color.third_black);
                    calendarCustomView.nextButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    calendarCustomView.updateCalendar();
                    return;
                }
                // The shown month is still before the current one, so the arrow keeps the app
                // colour.
                color = ContextCompat.getColor(calendarCustomView.getContext(), R.color.color_app);
                calendarCustomView.nextButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                calendarCustomView.updateCalendar();
                return;
        }
    }
}
