/*
 * Draws one month as a six-week grid. The calendar field marks the month shown. updateCalendar
 * derives from it the 42 dates of the grid and the title, and hands them, together with that month
 * and the selected event, to a new CalendarDayAdapter. The arrow listeners are built with kinds 0
 * and 1 and this view. The constructor and setRangesOfDate both end by rebuilding the grid.
 */
package com.brivodex.waterreminder.watertracker.utils.custom.customcalender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivodex.waterreminder.watertracker.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.calendar.CalendarClickListener;
import app.calendar.CalendarDayAdapter;
import app.calendar.CalendarEvent;

/**
 * A month calendar (view_calendar): previous/next arrows, the month title and a grid of six weeks,
 * Sunday first. The selected day is the event handed to setRangesOfDate.
 */
public class CalendarCustomView extends LinearLayout {
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final TextView title;
    public final GridView grid;
    /**
     * Only its month and year drive the grid. updateCalendar works on a clone, so redrawing never
     * moves it.
     */
    public final Calendar calendar = Calendar.getInstance(Locale.getDefault());
    public CalendarEvent selectedEvent = new CalendarEvent(new Date());

    public CalendarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_calendar, this, true);
        previousButton = findViewById(R.id.iv_previous);
        nextButton = findViewById(R.id.iv_next);
        title = findViewById(R.id.tv_month);
        grid = findViewById(R.id.grid_calendar);
        previousButton.setOnClickListener(new CalendarClickListener(this, 0));
        nextButton.setOnClickListener(new CalendarClickListener(this, 1));
        updateCalendar();
    }

    public void setRangesOfDate(CalendarEvent event) {
        selectedEvent = event;
        updateCalendar();
    }

    // Rebuilds the 42 cells of the shown month and its title
    public void updateCalendar() {
        List<Date> cells = new ArrayList<>();
        // Steps back from the 1st to the Sunday on or before it. If the 1st is a Wednesday,
        // DAY_OF_WEEK is 4 and SUNDAY is 1, so the first cell is three days earlier; a 1st on a
        // Sunday starts the grid on itself. Forty-two cells then cover any month however it falls.
        Calendar cell = (Calendar) calendar.clone();
        cell.set(Calendar.DAY_OF_MONTH, 1);
        cell.add(Calendar.DAY_OF_MONTH, -(cell.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        while (cells.size() < 42) {
            cells.add(cell.getTime());
            cell.add(Calendar.DAY_OF_MONTH, 1);
        }
        // A new adapter is made on each rebuild, with its fields set directly before it is
        // attached.
        CalendarDayAdapter adapter = new CalendarDayAdapter(getContext(), R.layout.single_cell_layout);
        adapter.items = cells;
        adapter.inflater = LayoutInflater.from(getContext());
        adapter.displayedMonth = calendar;
        adapter.selectedEvent = selectedEvent;
        grid.setAdapter(adapter);
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime()));
    }
}
