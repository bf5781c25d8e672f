/*
 * Holds a city number and an optional city name as a mutable event payload. The one-argument
 * constructor leaves the name null until setCity is called.
 */
package calsavia.com.kfjievfvn.entity.event;

public class CityEvent {
    private String city; // 城市
    private String cityNum; // 城市编号

    public CityEvent(String cityNum) {
        this.cityNum = cityNum;
    }

    public CityEvent(String cityNum, String city) {
        this.cityNum = cityNum;
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getCityNum() {
        return cityNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityNum(String cityNum) {
        this.cityNum = cityNum;
    }
}
