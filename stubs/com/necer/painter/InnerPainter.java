package com.necer.painter;

import android.graphics.Color;
import android.widget.TextView;

import com.necer.calendar.BaseCalendar;
import com.necer.entity.Lunar;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for NCalendar's InnerPainter (com.necer, not served here): draws a day with its lunar
 * text, a point under the days of the point list, and the lunar text and colour replaced where asked.
 */
public class InnerPainter implements CalendarPainter {
    private final BaseCalendar calendar;
    private final List<String> pointList = new ArrayList<>();
    private final Map<String, String> replaceLunarStrMap = new HashMap<>();
    private final Map<String, Integer> replaceLunarColorMap = new HashMap<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onDrawDay(TextView solarView, TextView lunarView, TextView pointView, LocalDate localDate, boolean checked) {
        String key = localDate.toString("yyyy-MM-dd");
        Lunar lunar = CalendarUtil.getLunar(localDate);
        solarView.setText(String.valueOf(localDate.getDayOfMonth()));
        solarView.setTextColor(checked ? Color.WHITE : Color.BLACK);
        // The lunar text is only the month name on a lunar first day or the day name otherwise;
        // NCalendar's InnerPainter also puts holidays and solar terms in this text.
        String lunarText = lunar.lunarDay == 1 ? lunar.lunarMonthStr : lunar.lunarDayStr;
        lunarView.setText(replaceLunarStrMap.containsKey(key) ? replaceLunarStrMap.get(key) : lunarText);
        Integer color = replaceLunarColorMap.get(key);
        lunarView.setTextColor(color != null ? color : checked ? Color.WHITE : Color.GRAY);
        pointView.setText(pointList.contains(key) ? "•" : "");
    }

    /** 日期（yyyy-MM-dd）下画圆点 */
    public void setPointList(List<String> list) {
        pointList.clear();
        pointList.addAll(list);
        calendar.notifyCalendar();
    }

    /** 替换日期（yyyy-MM-dd）的农历文字 */
    public void setReplaceLunarStrMap(Map<String, String> map) {
        replaceLunarStrMap.putAll(map);
        calendar.notifyCalendar();
    }

    /** 替换日期（yyyy-MM-dd）的农历文字颜色 */
    public void setReplaceLunarColorMap(Map<String, Integer> map) {
        replaceLunarColorMap.putAll(map);
        calendar.notifyCalendar();
    }
}
