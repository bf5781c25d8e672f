/*
 * An alarm row stored by LitePal, holding the hour, the minute and an on/off flag; getTimeText
 * formats the time.
 */
package calsavia.com.kfjievfvn.entity;

import java.util.Locale;

import org.litepal.crud.LitePalSupport;

/**
 * 闹钟: 每天的时刻, 开关
 */
public class ClockModel extends LitePalSupport {
    private int hour;
    private long id;
    private int minute;
    private boolean open;

    public int getHour() {
        return this.hour;
    }

    public long getId() {
        return this.id;
    }

    public int getMinute() {
        return this.minute;
    }

    public boolean isOpen() {
        return this.open;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /** HH:mm */
    public String getTimeText() {
        // Zero-pads both fields, so hour 7 and minute 5 give 07:05. Locale.US keeps ASCII digits
        // whatever the device locale.
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
