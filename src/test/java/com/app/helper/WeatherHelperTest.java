/*
 * Robolectric unit tests of weather helpers: WindDirection's mapping from degrees to names,
 * WeatherDatabase's city-code lookup, and HtmlFetcher's default city and period-of-day names. Each
 * test checks fixed sample inputs against expected strings, including boundary values.
 */
package com.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherHelperTest {

    @Test
    public void windDirectionFromDegrees() {
        WindDirection wind = new WindDirection();
        assertEquals("北风", wind.getWindDirection(0));
        // 350 and 360 both give north, so the north sector wraps around 0. 22.5 already gives
        // northeast, so that boundary belongs to the next sector.
        assertEquals("北风", wind.getWindDirection(350));
        assertEquals("东北风", wind.getWindDirection(22.5));
        assertEquals("东风", wind.getWindDirection(90));
        assertEquals("南风", wind.getWindDirection(180));
        assertEquals("西南风", wind.getWindDirection(202.5));
        assertEquals("西北风", wind.getWindDirection(315));
        assertEquals("北风", wind.getWindDirection(360));
    }

    @Test
    public void cityCodesWithOrWithoutSuffix() {
        assertEquals("101010100", WeatherDatabase.queryCityCode("北京"));
        // The lookup finds "广州市" with its 市 suffix as well as "北京" without one, while an unknown
        // city or an empty name gives null.
        assertEquals("101280101", WeatherDatabase.queryCityCode("广州市"));
        assertNull(WeatherDatabase.queryCityCode("珠海市"));
        assertNull(WeatherDatabase.queryCityCode(""));
    }

    @Test
    public void defaultCityIsTheCapital() {
        assertEquals("广州", HtmlFetcher.getDefaultCity("广东省"));
        assertEquals("北京", HtmlFetcher.getDefaultCity("北京市"));
        // A region with no capital mapped comes back unchanged.
        assertEquals("西藏自治区", HtmlFetcher.getDefaultCity("西藏自治区"));
    }

    @Test
    public void periodOfTheDay() {
        // Hour boundaries: 5 is still 凌晨, 6 starts 上午, 12 is 中午, 17 is still 下午, and 18 starts 晚上.
        assertEquals("凌晨", HtmlFetcher.getPeriod(5));
        assertEquals("上午", HtmlFetcher.getPeriod(6));
        assertEquals("中午", HtmlFetcher.getPeriod(12));
        assertEquals("下午", HtmlFetcher.getPeriod(17));
        assertEquals("晚上", HtmlFetcher.getPeriod(18));
    }
}
