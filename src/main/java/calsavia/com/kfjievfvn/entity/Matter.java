/*
 * Persistent record of one matter: its text, a creation date, a target date and a numeric typeId.
 * Extending LitePalSupport lets LitePal store and load instances through inherited methods, and
 * Serializable allows Java serialization.
 */
package calsavia.com.kfjievfvn.entity;

import java.io.Serializable;
import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class Matter extends LitePalSupport implements Serializable {
    private Date createDate;
    private String matterContent;
    private Date targetDate;
    private long typeId;

    /**
     * Both dates start null. The getters return the stored Date reference itself, so a caller that
     * mutates the returned Date changes this record.
     */
    public Date getCreateDate() {
        return this.createDate;
    }

    public String getMatterContent() {
        return this.matterContent;
    }

    public Date getTargetDate() {
        return this.targetDate;
    }

    /**
     * A primitive long, so an unset typeId reads 0.
     */
    public long getTypeId() {
        return this.typeId;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setMatterContent(String matterContent) {
        this.matterContent = matterContent;
    }

    public void setTargetDate(Date targetDate) {
        this.targetDate = targetDate;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
