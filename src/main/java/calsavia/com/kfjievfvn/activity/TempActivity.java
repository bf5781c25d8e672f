/*
 * Thermometer screen that fetches current weather for a chosen city and shows temperature,
 * humidity and wind, with the temperature also drawn on a Thermograph. Province, city name and
 * city code are kept in the "weather_radar" PreferenceStore, and initView loads them over the
 * built-in defaults before requesting weather. Tapping the location opens a province/city picker;
 * its choice goes through onCitySelected and saveCity, which resolve the code through
 * WeatherDatabase, store all three values and request again. onResume reloads the stored values
 * and refetches only when the stored code differs from the one in memory.
 */
package calsavia.com.kfjievfvn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import calsavia.com.kfjievfvn.ad.AdActivity;
import api.WeatherApi;
import calsavia.com.kfjievfvn.entity.XmWeatherModel;
import com.app.helper.PreferenceStore;
import com.app.helper.WeatherDatabase;
import calsavia.com.kfjievfvn.view.Thermograph;

public class TempActivity extends AdActivity {
    @BindView(R.id.tv_wd)
    TextView tvWd;
    @BindView(R.id.tv_sd)
    TextView tv_sd;
    @BindView(R.id.tv_sfd)
    TextView tv_fd;
    @BindView(R.id.temp_view)
    Thermograph tempView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * These defaults are used until something is stored; cityNum is the code sent in each weather
     * request.
     */
    private String province = "北京";
    private String city = "北京";
    private String cityNum = "101010100";
    private PreferenceStore prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp;
    }

    @Override
    protected void initView() {
        topbar.setTitle("温度计");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        prefs = new PreferenceStore(activity, "weather_radar");
        province = prefs.getString("weather_province", province);
        cityNum = prefs.getString("weather_city_num", cityNum);
        city = prefs.getString("weather_city", city);
        tvLocation.setText(city);
        tvLocation.setOnClickListener(this::onLocationClick);
        requestWeather();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = new PreferenceStore(activity, "weather_radar");
        province = prefs.getString("weather_province", province);
        // savedCity is applied only together with a changed code, so city and cityNum change as a
        // pair.
        String savedCity = prefs.getString("weather_city", city);
        tvLocation.setText(city);

        String savedCityNum = prefs.getString("weather_city_num", cityNum);
        // Comparing codes avoids a new request on every resume; for example, if another screen
        // stored a different code, that code and its city are adopted and the weather reloads.
        if(!savedCityNum.equals(cityNum)){
            cityNum = savedCityNum;
            city = savedCity;
            tvLocation.setText(city);
            requestWeather();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onLocationClick(View v) {
        showCityPicker();
    }

    private void onCitySelected(ProvinceEntity province, CityEntity city, com.github.gzuliyujiang.wheelpicker.entity.CountyEntity county) {
        if (TextUtils.isEmpty(WeatherDatabase.queryCityCode(city.getName()))) return; // 查不到城市代码时保留原城市
        // The fields are updated before saveCity, which reads city to look the code up again.
        this.province = province.getName();
        this.city = city.getName();
        saveCity();
    }


    private void saveCity() {
        // The code is looked up by city name; only a non-empty result updates cityNum, writes all
        // three preferences and triggers a request.
        String number = WeatherDatabase.queryCityCode(city);
        if (!TextUtils.isEmpty(number)) {
            cityNum = number;
            prefs.putString("weather_province", province);
            prefs.putString("weather_city_num", cityNum);
            prefs.putString("weather_city", city);
            tvLocation.setText(city);
            requestWeather();
        }
    }

    private void showWeather(XmWeatherModel weatherModel) {
        XmWeatherModel.CurrentModel.TemperatureModel temperature = weatherModel.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLike = weatherModel.getCurrent().getFeelsLike();
        String unit = feelsLike.getUnit();
        String degreeValue = temperature.getValue();
        // The shown reading is the temperature value followed by the feels-like unit, e.g. "23"
        // and "℃" give "23℃".
        String wd = degreeValue + unit;

        tvWd.setText(wd);
        // parseFloat throws NumberFormatException if the value is not numeric text.
        tempView.setValue(Float.parseFloat(degreeValue));

        String sdValue = weatherModel.getCurrent().getHumidity().getValue();
        tv_sd.setText(sdValue + "%");

        XmWeatherModel.Wind wind = weatherModel.getCurrent().getWind();
        tv_fd.setText(wind.getSpeed().getValue() + wind.getSpeed().getUnit());

    }

    private void requestWeather() {
        // Each request builds a new Retrofit instance and service, with Gson turning the response
        // body into an XmWeatherModel.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(WeatherApi.baseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        // The location argument is "weathercn:" plus the city code, e.g. "weathercn:101010100" for
        // the default code.
        builder.build().create(WeatherApi.class).getWeather("0", "0", "weathercn:" + cityNum, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn")
                .enqueue(new Callback<XmWeatherModel>() {
                    // On Android, Retrofit runs both callbacks on the main thread, so they can
                    // update views and show toasts directly.
                    @Override
                    public void onFailure(retrofit2.Call<XmWeatherModel> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(retrofit2.Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                        Log.i("", "response =" + response);
                        // Non-2xx responses show the same error toast as network failures.
                        if (response.isSuccessful()) {
                            XmWeatherModel weatherModel = response.body();
                            showWeather(weatherModel);
                        } else {
                            Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }

    private void showCityPicker() {
        com.github.gzuliyujiang.wheelpicker.AddressPicker cityPicker = new com.github.gzuliyujiang.wheelpicker.AddressPicker(activity);
        // Only the province and city wheels are shown, matching the two names onCitySelected uses.
        cityPicker.setAddressMode(com.github.gzuliyujiang.wheelpicker.annotation.AddressMode.PROVINCE_CITY);
        cityPicker.setOnAddressPickedListener(this::onCitySelected);
        cityPicker.show();
    }



}
