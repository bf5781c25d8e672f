/*
 * Formats today's date and full weekday as Chinese text, using the China locale.
 */
package calsavia.com.kfjievfvn.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayUtils {

    /**
     * 今天的日期，如 2024年02月10日 星期六
     */
    public static String getTodayText() {
        return new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date());
    }
}
