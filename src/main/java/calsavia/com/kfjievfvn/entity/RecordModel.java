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

    public String getDate() {
        return this.date;
    }

    public String getDateLunar() {
        return this.dateLunar;
    }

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

    public void setContent(String str) {
        this.content = str;
    }

    public void setDate(String str) {
        this.date = str;
    }

    public void setDateLunar(String str) {
        this.dateLunar = str;
    }

    public void setId(long j) {
        this.id = j;
    }

    public void setMan(String str) {
        this.man = str;
    }

    public void setPlace(String str) {
        this.place = str;
    }

    public void setTime(String str) {
        this.time = str;
    }

    public void setTimeToday(String str) {
        this.timeToday = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
