/*
 * Mutable three-field record pairing an int icnum with time and wd strings, all set together by
 * the constructor and stored unchecked.
 */
package calsavia.com.kfjievfvn.entity;

public class JwxsModel {
    private int icnum;
    private String time;
    private String wd;

    /**
     * No no-argument constructor exists, so every instance must be given all three values up
     * front.
     */
    public JwxsModel(int icnum,String time, String wd) {
        this.icnum = icnum;
        this.time = time;
        this.wd = wd;
    }

    public int getIcnum() {
        return icnum;
    }

    public String getTime() {
        return time;
    }

    public String getWd() {
        return wd;
    }

    public void setIcnum(int icnum) {
        this.icnum = icnum;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
