/*
 * Holds one record of six string values plus an int icnum, built in one step by the constructor
 * and then read or changed field by field through its getters and setters. No field is checked or
 * converted: each value is stored exactly as passed in.
 */
package calsavia.com.kfjievfvn.entity;

public class JwtModel {
    private String sd;
    private String speed;
    private String timedate;
    private String timeweek;
    private String zdwd;
    private String zgwd;

    private int icnum;

    public int getIcnum() {
        return icnum;
    }

    /**
     * The parameters come in a different order from the field declarations (timeweek, timedate,
     * zgwd, zdwd, speed, sd). All six are Strings, so passing two of them in swapped positions
     * still compiles and silently stores the wrong values.
     */
    public JwtModel(int icnum, String timeweek, String timedate, String zgwd, String zdwd, String speed,String sd) {
        this.icnum = icnum;
        this.timeweek = timeweek;
        this.timedate = timedate;
        this.zgwd = zgwd;
        this.zdwd = zdwd;
        this.speed = speed;
        this.sd = sd;
    }

    public String getSd() {
        return sd;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTimedate() {
        return timedate;
    }

    public String getTimeweek() {
        return timeweek;
    }

    public String getZdwd() {
        return zdwd;
    }

    public String getZgwd() {
        return zgwd;
    }

    public void setIcnum(int icnum) {
        this.icnum = icnum;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTimedate(String timedate) {
        this.timedate = timedate;
    }

    public void setTimeweek(String timeweek) {
        this.timeweek = timeweek;
    }

    public void setZdwd(String zdwd) {
        this.zdwd = zdwd;
    }

    public void setZgwd(String zgwd) {
        this.zgwd = zgwd;
    }
}
