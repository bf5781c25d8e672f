package com.necer.entity;

/** Stand-in for NCalendar's Lunar (com.necer, not served here): a day of the Chinese lunar calendar. */
public class Lunar {
    public boolean isLeap;
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public int leapMonth;
    public String lunarMonthStr;
    public String lunarDayStr;
}
