/*
 * Robolectric tests for WeatherActivity against the weather server started in setUp. They check
 * the current conditions for the city, five hourly rows and three daily rows. Expected hours and
 * dates come from the test's own clock, so the first hourly row must be the current hour and the
 * daily rows must start today. Changing city goes through the AddressPicker driven by
 * WeatherServerRule.pick.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    @Before
    public void setUp() throws Exception {
        WeatherServerRule.start();
    }

    private static String text(WeatherActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads a TextView inside the row laid out for an adapter position.
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and this then
     * throws.
     */
    private static String itemText(WeatherActivity a, int list, int position, int id) {
        RecyclerView rv = a.findViewById(list);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBeijingWeather() throws Exception {
        WeatherActivity a = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        WeatherServerRule.waitFor(() -> text(a, R.id.tv_temp).length() > 0);
        assertEquals("北京", text(a, R.id.tv_title));
        assertEquals("3", text(a, R.id.tv_temp));
        assertEquals("晴", text(a, R.id.tv_tq));
        assertEquals("1026", text(a, R.id.tv_qy));
        assertEquals("西北风11.2km/h", text(a, R.id.tv_fk));
        assertEquals("28%", text(a, R.id.tv_sd));
        RecyclerView hours = a.findViewById(R.id.day_5);
        assertEquals(5, hours.getAdapter().getItemCount());
        Calendar now = Calendar.getInstance();
        // The hourly list starts at the current hour in two digits, so 9 o'clock gives 09:00.
        assertEquals(String.format(Locale.CHINA, "%02d:00", now.get(Calendar.HOUR_OF_DAY)), itemText(a, R.id.day_5, 0, R.id.tv_time));
        assertEquals("3°", itemText(a, R.id.day_5, 0, R.id.tv_wd));
        RecyclerView days = a.findViewById(R.id.date_weather);
        assertEquals(3, days.getAdapter().getItemCount());
        assertEquals("今天", itemText(a, R.id.date_weather, 0, R.id.tv_week));
        assertEquals(new SimpleDateFormat("MM/dd", Locale.CHINA).format(now.getTime()), itemText(a, R.id.date_weather, 0, R.id.tv_date));
        assertEquals("5/-6°C", itemText(a, R.id.date_weather, 0, R.id.tv_wd));
        // Moving the calendar one day ahead gives the date the second daily row must show.
        now.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("MM/dd", Locale.CHINA).format(now.getTime()), itemText(a, R.id.date_weather, 1, R.id.tv_date));
    }

    @Test
    public void pickedCityReloads() throws Exception {
        WeatherActivity a = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        WeatherServerRule.waitFor(() -> text(a, R.id.tv_temp).length() > 0);
        a.findViewById(R.id.tv_title).performClick();
        WeatherServerRule.pick(1, 0); // 上海市 上海市
        // Waits for Shanghai's temperature, because Beijing's is already shown when the wait
        // starts.
        WeatherServerRule.waitFor(() -> text(a, R.id.tv_temp).equals("12"));
        assertEquals("上海市", text(a, R.id.tv_title));
        assertEquals("小雨", text(a, R.id.tv_tq));
        assertEquals("东风8.6km/h", text(a, R.id.tv_fk));
        assertEquals("76%", text(a, R.id.tv_sd));
        assertEquals("101020100", WeatherServerRule.savedCode());
    }

    @Test
    public void unknownCityShowsError() throws Exception {
        // The server has no data for this city. Its saved name is still shown as the title, while
        // the temperature stays empty.
        WeatherServerRule.saveCity("杭州", "101210101");
        WeatherActivity a = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        WeatherServerRule.waitFor(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("杭州", text(a, R.id.tv_title));
        assertEquals("", text(a, R.id.tv_temp));
    }
}
