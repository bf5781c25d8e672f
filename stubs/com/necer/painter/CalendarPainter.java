package com.necer.painter;

import android.widget.TextView;

import org.joda.time.LocalDate;

/** Stand-in for NCalendar's CalendarPainter (com.necer, not served here): draws one day of the calendar. */
public interface CalendarPainter {
    void onDrawDay(TextView solarView, TextView lunarView, TextView pointView, LocalDate localDate, boolean checked);
}
