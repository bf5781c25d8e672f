/*
 * Persistent record of one entry: title, content, place, man, a date with its dateLunar form, and
 * two time strings. Extending LitePalSupport lets LitePal store and load instances, and
 * Serializable allows Java serialization. Unlike the response models, the String fields have no
 * initializer, so getters return null until set.
 */
package calsavia.com.kfjievfvn.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class RecordModel extends LitePalSupport implements Serializable {
    private String content;
    private String date;
    private String dateLunar;
    private long id;
    private String man;
    private String place;
    private String time;
    private String timeToday;
    private String title;

    public String getContent() {
        return this.content;
    }

    /**
     * date, dateLunar, time and timeToday are plain strings. This class does no parsing or
     * checking, so their format is whatever callers stored.
     */
    public String getDate() {
        return this.date;
    }

    public String getDateLunar() {
        return this.dateLunar;
    }

    /**
     * id is a declared long with its own accessors and reads 0 until setId is called.
     */
    public long getId() {
        return this.id;
    }

    public String getMan() {
        return this.man;
    }

    public String getPlace() {
        return this.place;
    }

    public String getTime() {
        return this.time;
    }

    public String getTimeToday() {
        return this.timeToday;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateLunar(String dateLunar) {
        this.dateLunar = dateLunar;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeToday(String timeToday) {
        this.timeToday = timeToday;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
