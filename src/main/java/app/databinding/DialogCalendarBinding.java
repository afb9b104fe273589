// View binding of res/layout/dialog_calendar.xml.
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the calendar dialog's views. Like the other bindings without inflate, it takes views that
 * were already found and keeps them unchanged.
 */
public final class DialogCalendarBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** The month calendar (a CalendarCustomView). */
    public final View calendarView;
    public final LinearLayout layoutCalender;
    public final LinearLayout linearLayout3;
    public final TextView tvCancel;
    public final TextView tvChooseDate;

    /**
     * calendarView is typed View, so calendar-specific calls need a cast. No argument is checked
     * for null; each is stored as given.
     */
    public DialogCalendarBinding(ConstraintLayout root, View calendarView, LinearLayout layoutCalender, LinearLayout linearLayout3, TextView tvCancel, TextView tvChooseDate) {
        this.root = root;
        this.calendarView = calendarView;
        this.layoutCalender = layoutCalender;
        this.linearLayout3 = linearLayout3;
        this.tvCancel = tvCancel;
        this.tvChooseDate = tvChooseDate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
