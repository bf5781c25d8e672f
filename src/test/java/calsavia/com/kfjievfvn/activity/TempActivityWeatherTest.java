/*
 * Robolectric tests for TempActivity, which shows the temperature, humidity and wind speed of one
 * city taken from the weather server started in setUp. With nothing saved the city is Beijing;
 * otherwise it is the name and code stored by WeatherServerRule.saveCity. Tapping the location
 * opens an AddressPicker, and a picked city is stored and queried. Results arrive asynchronously,
 * so each check first waits with WeatherServerRule.waitFor.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class TempActivityWeatherTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, but the server itself is started only on the first call.
        WeatherServerRule.start();
    }

    private static String text(TempActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDefaultCityBeijing() throws Exception {
        TempActivity a = Robolectric.buildActivity(TempActivity.class).setup().get();
        WeatherServerRule.waitFor(() -> text(a, R.id.tv_wd).length() > 0);
        assertEquals("北京", text(a, R.id.tv_location));
        assertEquals("3℃", text(a, R.id.tv_wd));
        assertEquals("28%", text(a, R.id.tv_sd));
        assertEquals("11.2km/h", text(a, R.id.tv_sfd));
    }

    @Test
    public void showsSavedCityShanghai() throws Exception {
        // saveCity must run before the activity is built, so the saved city is the one read at
        // start.
        WeatherServerRule.saveCity("上海", "101020100");
        TempActivity a = Robolectric.buildActivity(TempActivity.class).setup().get();
        WeatherServerRule.waitFor(() -> text(a, R.id.tv_wd).length() > 0);
        assertEquals("上海", text(a, R.id.tv_location));
        assertEquals("12℃", text(a, R.id.tv_wd));
        assertEquals("76%", text(a, R.id.tv_sd));
        assertEquals("8.6km/h", text(a, R.id.tv_sfd));
    }

    @Test
    public void pickedCityIsSavedAndShown() throws Exception {
        TempActivity a = Robolectric.buildActivity(TempActivity.class).setup().get();
        WeatherServerRule.waitFor(() -> text(a, R.id.tv_wd).length() > 0);
        a.findViewById(R.id.tv_location).performClick();
        WeatherServerRule.pick(4, 0); // 广东省 广州市
        // Waits for the new value rather than for any text, because the default city's reading is
        // already on screen.
        WeatherServerRule.waitFor(() -> text(a, R.id.tv_wd).equals("22℃"));
        assertEquals("广州市", text(a, R.id.tv_location));
        assertEquals("65%", text(a, R.id.tv_sd));
        assertEquals("101280101", WeatherServerRule.savedCode());
    }

    @Test
    public void cityWithoutCodeIsNotSaved() throws Exception {
        TempActivity a = Robolectric.buildActivity(TempActivity.class).setup().get();
        a.findViewById(R.id.tv_location).performClick();
        // There is no waitFor here: a city without a code must leave the shown city and the stored
        // code unchanged at once.
        WeatherServerRule.pick(4, 2); // 广东省 珠海市: no weather code
        assertEquals("北京", text(a, R.id.tv_location));
        assertEquals(null, WeatherServerRule.savedCode());
    }

    @Test
    public void unknownCityShowsError() throws Exception {
        TempActivity a = Robolectric.buildActivity(TempActivity.class).setup().get();
        a.findViewById(R.id.tv_location).performClick();
        WeatherServerRule.pick(5, 0); // 浙江省 杭州市: the server has no data
        WeatherServerRule.waitFor(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
        // The code is stored even though the query for it failed.
        assertEquals("101210101", WeatherServerRule.savedCode());
    }
}
