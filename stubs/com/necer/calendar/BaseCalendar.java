/*
 * Every change rebuilds the whole grid through notifyCalendar: seven weekday labels, blank cells
 * up to the first day's weekday, then one three-line cell per day, tagged with its yyyy-MM-dd date
 * and filled by the painter. A page turn in any mode other than SINGLE_DEFAULT_CHECKED leaves no
 * day checked, so the listener then gets null.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

/**
 * Stand-in for NCalendar's BaseCalendar (com.necer, not served here): one month of days (Sunday
 * first), each drawn by the painter with its lunar day; a tap checks a day, the arrows turn the month,
 * and the listener hears of each change (the default checked day first, once shown).
 */
public class BaseCalendar extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView titleView;
    private final GridLayout grid;
    private final CalendarPainter painter = new InnerPainter(this);
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private OnCalendarChangedListener listener;
    private LocalDate month;
    private LocalDate checked;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.addView(arrow("‹", -1));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(arrow("›", 1));
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        checked = new LocalDate();
        month = checked.withDayOfMonth(1);
        notifyCalendar();
        post(() -> onChanged(DateChangeBehavior.INITIALIZE));
    }

    private TextView arrow(String text, int step) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(40, 10, 40, 10);
        view.setOnClickListener(v -> toMonth(month.plusMonths(step)));
        return view;
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        notifyCalendar();
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    /** 翻到 date 所在的月；默认选中模式下选中该月中与原选中日同号的一天 */
    private void toMonth(LocalDate date) {
        int day = checked != null ? checked.getDayOfMonth() : 1;
        month = date.withDayOfMonth(1);
        checked = checkModel == CheckModel.SINGLE_DEFAULT_CHECKED
                ? month.withDayOfMonth(Math.min(day, month.dayOfMonth().getMaximumValue())) : null;
        notifyCalendar();
        onChanged(DateChangeBehavior.PAGE);
    }

    private void onChanged(DateChangeBehavior behavior) {
        if (listener != null) {
            listener.onCalendarChange(this, month.getYear(), month.getMonthOfYear(), checked, behavior);
        }
    }

    /** 重画当月 */
    public void notifyCalendar() {
        titleView.setText(month.toString("yyyy年MM月"));
        grid.removeAllViews();
        for (String week : WEEK) {
            grid.addView(cell(week), cellParams());
        }
        for (int i = 0; i < month.getDayOfWeek() % 7; i++) {
            grid.addView(cell(""), cellParams());
        }
        for (LocalDate date = month; date.getMonthOfYear() == month.getMonthOfYear(); date = date.plusDays(1)) {
            LinearLayout day = new LinearLayout(getContext());
            day.setOrientation(VERTICAL);
            day.setTag(date.toString("yyyy-MM-dd"));
            TextView solar = cell(null), lunar = cell(null), point = cell(null);
            solar.setTextSize(15);
            day.addView(solar);
            day.addView(lunar);
            day.addView(point);
            boolean isChecked = date.equals(checked);
            day.setBackgroundColor(isChecked ? Color.rgb(0x3F, 0x7B, 0xF7) : Color.TRANSPARENT);
            painter.onDrawDay(solar, lunar, point, date, isChecked);
            final LocalDate clicked = date;
            day.setOnClickListener(v -> {
                checked = clicked;
                notifyCalendar();
                onChanged(DateChangeBehavior.CLICK);
            });
            grid.addView(day, cellParams());
        }
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(text == null ? 11 : 13);
        view.setText(text);
        return view;
    }

    private static GridLayout.LayoutParams cellParams() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }
}
