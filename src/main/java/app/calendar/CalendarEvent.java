/*
 * Pairs a Date with a display label; the date-only constructor starts with an empty label.
 */
package app.calendar;

import java.util.Date;

public final class CalendarEvent {
    public Date date;
    public String label;

    public CalendarEvent(Date date) {
        this.date = date;
        this.label = "";
    }

    public CalendarEvent() {}
}
