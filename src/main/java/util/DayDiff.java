/*
 * Compares Joda-Time LocalDate values on both sides, so the time of day of the date and of now
 * never changes the count.
 */
package util;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.Date;

public class DayDiff {

    /**
     * 今天到 date 相差的整天数，date 已过去时为负；没有日期时为 0
     */
    public static long getDayDiff(Date date) {
        if (date == null) {
            return 0;
        }
        return Days.daysBetween(new LocalDate(), LocalDate.fromDateFields(date)).getDays();
    }
}
