/*
 * Shows current weather, an hourly strip and a daily grid for one city, fetched through Retrofit
 * from WeatherApi into ButterKnife-bound views. initView restores the province, city and city code
 * from PreferenceStore, falling back to the field defaults, and then calls requestWeather; a
 * successful response goes to showWeather, which fills the text views and both adapters. Tapping
 * the title opens a province‑city picker. onCityPicked resolves the chosen city to a code through
 * WeatherDatabase, saves it and posts a CityEvent, and loadCity, subscribed to that event, stores
 * the new code and fetches again. The fields cityNum, city and province are the state these steps
 * read and write.
 */
package calsavia.com.kfjievfvn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.adapter.DateWeatherAdapter;
import calsavia.com.kfjievfvn.adapter.Time5Adapter;
import api.WeatherApi;
import calsavia.com.kfjievfvn.decoration.GridSpaceItemDecoration;
import calsavia.com.kfjievfvn.entity.JwtModel;
import calsavia.com.kfjievfvn.entity.JwxsModel;
import calsavia.com.kfjievfvn.entity.WeatherInfoBean;
import calsavia.com.kfjievfvn.entity.XmWeatherModel;
import calsavia.com.kfjievfvn.entity.event.CityEvent;
import com.app.helper.HtmlFetcher;
import com.app.helper.PreferenceStore;
import com.app.helper.WeatherDatabase;
import com.app.helper.WindDirection;

public class WeatherActivity extends AdActivity {
    @BindView(R.id.day_5)
    RecyclerView day5;
    @BindView(R.id.date_weather)
    RecyclerView dateWeather;

    @BindView(R.id.tv_qy)
    TextView tvQy;
    @BindView(R.id.tv_sd)
    TextView tvSd;
    @BindView(R.id.tv_fk)
    TextView tvFk;
    @BindView(R.id.tv_tq)
    TextView tvTq;

    @BindView(R.id.tv_title)
    TextView tvTitle; // 标题

    @BindView(R.id.tv_time)
    TextView tvTime; // 时间
    @BindView(R.id.tv_temp)
    TextView tvTemp; // 摄氏度
    @BindView(R.id.iv)
    ImageView iv; // 天气图标


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;


    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;

    private Time5Adapter hourAdapter;
    private DateWeatherAdapter dateAdapter;
    private PreferenceStore prefs;
    /**
     * These defaults apply only when nothing is saved yet; initView replaces them with stored
     * values, and saveCity writes them back under the same keys.
     */
    private String cityNum = "101010100";
    private String province = "北京";
    private String city = "北京";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    protected void initView() {

        topBar.setTitle("天气");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        prefs = new PreferenceStore(activity, "weather_radar");
        province = prefs.getString("weather_province", province);
        cityNum = prefs.getString("weather_city_num", cityNum);
        city = prefs.getString("weather_city", city);
        // Must run before saveCity's queryCityCode lookup.
        WeatherDatabase.init(activity);

        // The hour is read in 24‑hour form to choose the period label, while the clock is shown in
        // 12‑hour form, so at 15:05 the label for hour 15 is followed by 03:05.
        String hourTime = HtmlFetcher.formatTime("HH");
        int hour = Integer.parseInt(hourTime);
        tvTime.setText(HtmlFetcher.getPeriod(hour) + " " + HtmlFetcher.formatTime("hh:mm"));
        tvTitle.setText(city);

        // The hourly list uses 5 columns, and the daily grid uses 3 columns with dp-based spacing
        // converted to pixels.
        day5.setLayoutManager(new GridLayoutManager(activity, 5));
        dateWeather.setLayoutManager(new GridLayoutManager(activity, 3));
        dateWeather.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 17), QMUIDisplayHelper.dp2px(context, 24)));

        // Both adapters start empty and are filled by setList in showWeather.
        hourAdapter = new Time5Adapter(new ArrayList<>());
        dateAdapter = new DateWeatherAdapter(new ArrayList<>());
        day5.setAdapter(hourAdapter);
        dateWeather.setAdapter(dateAdapter);

        requestWeather();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCityPicked(ProvinceEntity pickedProvince, CityEntity pickedCity, com.github.gzuliyujiang.wheelpicker.entity.CountyEntity pickedCounty) {
        this.province = pickedProvince.getName();
        // If the picker returns no city, the city is derived from the province name through
        // HtmlFetcher.getDefaultCity.
        this.city = pickedCity != null ? pickedCity.getName() : HtmlFetcher.getDefaultCity(pickedProvince.getName());
        saveCity();
    }

    private void saveCity() {
        String code = WeatherDatabase.queryCityCode(city);
        // If no code is found, nothing is saved or posted, and cityNum and the title keep their
        // old values.
        if (!TextUtils.isEmpty(code)) {
            cityNum = code;
            prefs.putString("weather_province", province);
            prefs.putString("weather_city_num", cityNum);
            prefs.putString("weather_city", city);
            tvTitle.setText(city);
            // The new forecast is requested by loadCity when this event is delivered, not here.
            EventBus.getDefault().post(new CityEvent(cityNum, city));
        }
    }


    /**
     * 填充数据
     */
    private void showWeather(XmWeatherModel model) {
        XmWeatherModel.CurrentModel.TemperatureModel temperature = model.getCurrent().getTemperature();
        String temperatureValue = temperature.getValue();
        // Finds the first WeatherInfoBean whose code column matches the current weather value; it
        // supplies both the label and the numeric code used to pick the icon.
        WeatherInfoBean infoBean = LitePal.where("code =?", model.getCurrent().getWeather()).findFirst(WeatherInfoBean.class);
        tvTq.setText(infoBean.getWea());
        int iconRes;
        // Groups the codes into four icons; for example, code 6 maps to weather_icon03, and any
        // code not listed, such as 1, 2, 18 or 29, falls to weather_icon01.
        switch (infoBean.getCode()) {
            case 0:
                iconRes = R.mipmap.weather_icon04;
                break;
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                iconRes = R.mipmap.weather_icon02;
                break;
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                iconRes = R.mipmap.weather_icon03;
                break;
            default:
                iconRes = R.mipmap.weather_icon01;
        }
        iv.setImageResource(iconRes);
        tvTemp.setText(temperatureValue);

        tvQy.setText(model.getCurrent().getPressure().getValue());
        XmWeatherModel.Wind wind = model.getCurrent().getWind();
        String directionValue = wind.getDirection().getValue();
        // The direction arrives as a numeric string of degrees, which WindDirection turns into
        // text; the result is concatenated with the speed value and unit without separators.
        double degrees = Double.parseDouble(directionValue);
        WindDirection direction = new WindDirection();
        String windDirection = direction.getWindDirection(degrees);
        tvFk.setText(windDirection + wind.getSpeed().getValue() + wind.getSpeed().getUnit());
        tvSd.setText(model.getCurrent().getHumidity().getValue() + "%");
        List<JwxsModel> jwxsModels = HtmlFetcher.buildHourly(model.getForecastHourly().getTemperature(), model.getForecastHourly().getWeather());
        // buildDaily reads the wind and humidity strings just set on tvFk and tvSd, so those two
        // setText calls must come first.
        List<JwtModel> jwtModels = HtmlFetcher.buildDaily(model.getForecastDaily(), tvFk.getText().toString(), tvSd.getText().toString());

        hourAdapter.setList(jwxsModels);
        dateAdapter.setList(jwtModels);

    }


    /**
     * 请求天气
     */
    private void requestWeather() {
        // Each request builds a new Retrofit instance whose Gson converter maps the response body
        // onto XmWeatherModel.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(WeatherApi.baseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        WeatherApi weatherApi = retrofit.create(WeatherApi.class);
        // The city code is sent with a "weathercn:" prefix; the remaining arguments are passed as
        // fixed strings.
        retrofit2.Call<XmWeatherModel> weather = weatherApi.getWeather("0", "0", "weathercn:" + cityNum, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");
        // enqueue runs the call asynchronously, and Retrofit on Android delivers these callbacks
        // on the main thread, so the views can be updated directly.
        weather.enqueue(new Callback<XmWeatherModel>() {

            @Override
            public void onFailure(retrofit2.Call<XmWeatherModel> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(retrofit2.Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                // A non‑2xx status gets the same toast as a network failure; only a successful
                // response reaches showWeather.
                if (response.isSuccessful()) {
                    showWeather(response.body());
                } else {
                    Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.tv_title)
    public void onClick(View view) {
        // Only tv_title is bound to this handler, so the id check always routes to the picker.
        if (view.getId() == R.id.tv_title) {
            showCityPicker();
            return;
        }
    }

    /**
     * 城市选择
     */
    private void showCityPicker() {
        com.github.gzuliyujiang.wheelpicker.AddressPicker picker = new com.github.gzuliyujiang.wheelpicker.AddressPicker(activity);
        // The picker asks only for province and city.
        picker.setAddressMode(com.github.gzuliyujiang.wheelpicker.annotation.AddressMode.PROVINCE_CITY);
        picker.setOnAddressPickedListener((pickedProvince, pickedCity, pickedCounty) -> onCityPicked(pickedProvince, pickedCity, pickedCounty));
        picker.show();
    }

    /**
     * 加载城市
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void loadCity(CityEvent event) {
        cityNum = event.getCityNum();
        city = event.getCity();
        // The request is only queued here, so the title changes at once while the data updates
        // later in onResponse.
        requestWeather();
        tvTitle.setText(city);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
