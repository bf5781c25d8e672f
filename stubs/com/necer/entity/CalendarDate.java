package com.necer.entity;

import org.joda.time.LocalDate;

/** Stand-in for NCalendar's CalendarDate (com.necer, not served here): a solar date and its lunar date. */
public class CalendarDate {
    public LocalDate localDate;
    public Lunar lunar = new Lunar();
}
