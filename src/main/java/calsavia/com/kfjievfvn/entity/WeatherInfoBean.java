/*
 * LitePal-backed holder of an int code and a String wea. With no constructor declared, a new
 * instance starts at 0 and null.
 */
package calsavia.com.kfjievfvn.entity;

import org.litepal.crud.LitePalSupport;

public class WeatherInfoBean extends LitePalSupport {
    private int code;
    private String wea;

    public int getCode() {
        return code;
    }
    public String getWea() {
        return wea;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public void setWea(String wea) {
        this.wea = wea;
    }
}
