package com.necer.utils;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Stand-in for NCalendar's CalendarUtil (com.necer, not served here): the lunar date of a solar date,
 * computed from the lunar-year table (1900-2100).
 */
public class CalendarUtil {
    /**
     * One entry per lunar year from 1900: bits 0-3 the leap month (0 none), bits 4-15 months 12..1
     * (1 = 30 days, 0 = 29 days), bit 16 the leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};
    /** 农历1900年正月初一 */
    private static final LocalDate BASE = new LocalDate(1900, 1, 31);
    private static final String[] MONTH_STR = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.localDate = localDate;
        // Only the solar date and the lunar date are filled in; NCalendar's CalendarDate also
        // carries the solar term and holidays, which this stub neither has nor computes.
        calendarDate.lunar = getLunar(localDate);
        return calendarDate;
    }

    public static Lunar getLunar(LocalDate localDate) {
        int offset = Days.daysBetween(BASE, localDate).getDays();
        if (offset < 0 || localDate.getYear() > 2100) {
            throw new IllegalArgumentException("日期超出范围(1900-01-31 ~ 2100-12-31): " + localDate);
        }
        Lunar lunar = new Lunar();
        int year = 1900;
        while (offset >= yearDays(year)) {
            offset -= yearDays(year++);
        }
        int leap = LUNAR_INFO[year - 1900] & 0xf;
        int month = 1;
        boolean isLeap = false;
        while (true) {
            int days = isLeap ? leapDays(year) : monthDays(year, month);
            if (offset < days) break;
            offset -= days;
            if (!isLeap && month == leap) {
                isLeap = true;
            } else {
                isLeap = false;
                month++;
            }
        }
        int day = offset + 1;
        lunar.lunarYear = year;
        lunar.lunarMonth = month;
        lunar.lunarDay = day;
        lunar.isLeap = isLeap;
        lunar.leapMonth = leap;
        lunar.lunarMonthStr = (isLeap ? "闰" : "") + MONTH_STR[month - 1];
        lunar.lunarDayStr = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十" : TENS[day / 10] + DIGITS[day % 10 - 1];
        return lunar;
    }

    private static int yearDays(int year) {
        int days = 0;
        for (int month = 1; month <= 12; month++) {
            days += monthDays(year, month);
        }
        return days + leapDays(year);
    }

    private static int leapDays(int year) {
        int info = LUNAR_INFO[year - 1900];
        return (info & 0xf) == 0 ? 0 : (info & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int year, int month) {
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }
}
