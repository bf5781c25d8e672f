/*
 * Declares the Retrofit endpoint that fetches a full weather report, and the base address it is
 * called against.
 */
package api;

import calsavia.com.kfjievfvn.entity.XmWeatherModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 小米天气接口
 */
public interface WeatherApi {

    /** 天气服务地址: 系统属性 weather.baseUrl, 缺省为小米天气 */
    static String baseUrl() {
        // When the system property is set, its value is used, so another host can be chosen at run
        // time without rebuilding. Otherwise the built-in default host is used.
        return System.getProperty("weather.baseUrl", "https://weatherapi.market.xiaomi.com");
    }

    /**
     * Every parameter is sent as a string query value, and Retrofit leaves out a query parameter
     * whose value is null. The response body is mapped to XmWeatherModel by whichever converter
     * the Retrofit instance is built with.
     */
    @GET("wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(@Query("latitude") String latitude,
                                    @Query("longitude") String longitude,
                                    @Query("locationKey") String locationKey,
                                    @Query("days") String days,
                                    @Query("appKey") String appKey,
                                    @Query("sign") String sign,
                                    @Query("isGlobal") String isGlobal,
                                    @Query("locale") String locale);
}
