/*
 * Handles taps on the calendar grid of a date-mode CalendarDialog. Dimmed cells and days after
 * today are ignored. A pickable tap stores the cell's date in the dialog's selectedDate and hands
 * it to the calendar view as a CalendarEvent.
 */
package app.dialogs

import android.view.View
import android.widget.AdapterView
import app.calendar.CalendarEvent
import app.databinding.DialogCalendarBinding
import com.brivodex.waterreminder.watertracker.R
import com.brivodex.waterreminder.watertracker.utils.custom.customcalender.CalendarCustomView
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class CalendarItemClickListener(
    val dialog: CalendarDialog
) : AdapterView.OnItemClickListener {
    /**
     * The cell's view and date are both fetched by id rather than position. The view is a fresh
     * one built with null convertView and parent, and any alpha other than exactly 0.4f counts as
     * pickable.
     */
    override fun onItemClick(
        adapterView: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Dimmed cells (alpha 0.4) cannot be picked
        if (adapterView.adapter.getView(
                id.toInt(),
                null,
                null
            ).alpha != 0.4f
        ) {
            val currentTime = Calendar.getInstance()
            currentTime.time = Date()
            val cellDate = Calendar.getInstance()
            cellDate.time = adapterView.adapter.getItem(id.toInt()) as Date
            var todaySelected = false
            // Today is matched on year and day-of-year only, ignoring time of day. A cell for
            // today whose stored time is later than now fails after(), and this flag lets it
            // through. Any later day fails both tests and is ignored.
            if (currentTime[Calendar.YEAR] == cellDate[Calendar.YEAR] && currentTime[Calendar.DAY_OF_YEAR] == cellDate[Calendar.DAY_OF_YEAR]) {
                todaySelected = true
            }
            if (currentTime.after(cellDate) || todaySelected) {
                val clickedDate: Date = adapterView.adapter.getItem(id.toInt()) as Date
                with(dialog.binding as DialogCalendarBinding) {
                    val calendarCustomView = calendarView as CalendarCustomView;
                    val calendar = GregorianCalendar();
                    calendar.time = clickedDate;
                    // Overwrites the parsed default, so the dialog now holds the tapped date
                    // instead.
                    dialog.selectedDate = calendar.time
                    val event = CalendarEvent()
                    event.label = ""
                    event.date = dialog.selectedDate as Date?
                    val color: Int =
                        dialog.context.resources.getColor(R.color.colorAccent)
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    // Hands the calendar view the single tapped date, with an empty label, just as
                    // the constructor did with the default date.
                    calendarCustomView.setRangesOfDate(
                        event
                    )
                }
            }
        }
    }
}
