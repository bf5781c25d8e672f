/*
 * A note row stored by LitePal and Serializable. Its date is held as a plain long in the table,
 * and the date accessors convert between that long and Date.
 */
package calsavia.com.kfjievfvn.entity;

import java.io.Serializable;
import java.util.Date;

import org.litepal.crud.LitePalSupport;

/**
 * 笔记
 */
public class LogModel extends LitePalSupport implements Serializable {
    private String content;
    /**
     * Epoch milliseconds, where 0 means no date.
     */
    private long date;
    private long id;
    private String img;
    private String title;
    private String type;

    public String getContent() {
        return this.content;
    }

    public Date getDate() {
        return this.date == 0 ? null : new Date(this.date);
    }

    public long getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(Date date) {
        // setDate(null) stores 0, so a later getDate returns null rather than a Date.
        this.date = date == null ? 0 : date.getTime();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
