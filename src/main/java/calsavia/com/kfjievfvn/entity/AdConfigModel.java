/*
 * Holds a status code, a message, two integer flags and a string-to-string map, with plain getters
 * and setters that check nothing. The three constants give values that a caller can compare
 * getCode() against.
 */
package calsavia.com.kfjievfvn.entity;

import java.util.Map;

public class AdConfigModel {

    public static final int ERRORCODE = 0;//失败
    public static final int SUCCESSCODE = 200;//成功
    public static final int USEREXISTCODE = 1;

    /**
     * Starts at 0, which equals ERRORCODE, until setCode runs.
     */
    private int code; //请求码 是否成功
    private String msg;
    private int vacation;
    private int closeAd;
    /**
     * Stays null until setObj is called, and getObj hands back that same map reference.
     */
    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
