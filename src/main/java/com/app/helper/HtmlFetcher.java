/*
 * Static helpers used by screens. They give the current time and time of day, find a city through
 * WeatherDatabase, turn weather models into hourly and daily rows, read a text asset and check
 * text against a word list. Both forecast builders use calendar(), which starts from the
 * publication time, and step forward one hour or one day per row. They use weatherIcon() to map a
 * numeric weather code to one of four icons.
 */
package com.app.helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import calsavia.com.kfjievfvn.App;
import calsavia.com.kfjievfvn.entity.ForecastDaily;
import calsavia.com.kfjievfvn.entity.JwtModel;
import calsavia.com.kfjievfvn.entity.JwxsModel;
import calsavia.com.kfjievfvn.entity.XmWeatherModel;
import edcasdho.gha.bnwo.R;

/** 静态工具方法: 网页、文字、时间与天气数据 */
public class HtmlFetcher {

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, since Calendar counts Sunday as 1.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** 现在的时间, 按 pattern 格式化 */
    public static String formatTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** 一天中的时段: 凌晨 上午 中午 下午 晚上 */
    public static String getPeriod(int hour) {
        // hour is 0–23 and only 12 counts as noon: 11 → morning, 12 → noon, 13 → afternoon, 18 and
        // later → evening.
        if (hour < 6) return "凌晨";
        if (hour < 12) return "上午";
        if (hour < 13) return "中午";
        if (hour < 18) return "下午";
        return "晚上";
    }

    /** 只选了省时用的城市: 省会 (直辖市就是它自己) */
    public static String getDefaultCity(String province) {
        // Falls back to the province text itself when WeatherDatabase finds no city for it.
        String city = WeatherDatabase.queryFirstCity(province);
        return city != null ? city : province;
    }

    /** 接下来 5 个小时的天气, 从发布的那一小时开始 */
    public static List<JwxsModel> buildHourly(XmWeatherModel.HourlyModel temperature, XmWeatherModel.HourlyModel weather) {
        List<JwxsModel> list = new ArrayList<>();
        // parse reads only the leading year-to-hour part of pubTime, so trailing minutes or zone
        // text are ignored; unreadable text starts at the current hour.
        Calendar time = calendar(temperature.getPubTime(), "yyyy-MM-dd'T'HH");
        // At most five rows, and never more than the shorter of the two lists.
        int n = Math.min(5, Math.min(temperature.getValue().size(), weather.getValue().size()));
        for (int i = 0; i < n; i++) {
            // The label comes from the stepping calendar; e.g. a start hour of 23 gives 23:00,
            // then 00:00 as add rolls into the next day.
            String label = String.format(Locale.CHINA, "%02d:00", time.get(Calendar.HOUR_OF_DAY));
            list.add(new JwxsModel(weatherIcon(weather.getValue().get(i)), label, temperature.getValue().get(i) + "°"));
            time.add(Calendar.HOUR_OF_DAY, 1);
        }
        return list;
    }

    /** 逐日预报: 星期、日期、最高/最低温度、白天天气的图标 */
    public static List<JwtModel> buildDaily(ForecastDaily daily, String speed, String sd) {
        List<JwtModel> list = new ArrayList<>();
        Calendar day = calendar(daily.getPubTime(), "yyyy-MM-dd");
        List<ForecastDaily.SunRiseSetBean.ValueBean> temps = daily.getTemperature().getValue();
        List<ForecastDaily.SunRiseSetBean.ValueBean> weathers = daily.getWeather().getValue();
        for (int i = 0; i < temps.size(); i++) {
            // Row 0 is labelled today whatever the publication date; later rows use the weekday of
            // the start date plus i days.
            String week = i == 0 ? "今天" : WEEK[day.get(Calendar.DAY_OF_WEEK) - 1];
            String date = new SimpleDateFormat("MM/dd", Locale.CHINA).format(day.getTime());
            // The weather's from field is parsed as the code, and a non-number throws
            // NumberFormatException; a missing entry uses 99, which weatherIcon maps to the
            // fallback icon.
            int code = i < weathers.size() ? Integer.parseInt(weathers.get(i).getFrom()) : 99;
            // speed and sd are copied unchanged into every row.
            list.add(new JwtModel(weatherIcon(code), week, date, temps.get(i).getFrom(), temps.get(i).getTo(), speed, sd));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** 天气编码的图标: 晴, 雨, 雪, 其他 */
    static int weatherIcon(int code) {
        // 0 → icon04; 6, 13–17 and 26–28 → icon03; 3–12 apart from 6, and 19–25 → icon02;
        // everything else, such as 1, 2, 18 and 99 → icon01. The snow test comes first, so 6 never
        // reaches the 3–12 range.
        if (code == 0) return R.mipmap.weather_icon04;
        if (code == 6 || (code >= 13 && code <= 17) || (code >= 26 && code <= 28)) return R.mipmap.weather_icon03;
        if ((code >= 3 && code <= 12) || (code >= 19 && code <= 25)) return R.mipmap.weather_icon02;
        return R.mipmap.weather_icon01;
    }

    /** 时间文字的开头按 pattern 读出, 读不出时为现在 */
    private static Calendar calendar(String text, String pattern) {
        // Starts at now, so a null or unparsable text leaves the current time.
        Calendar calendar = Calendar.getInstance();
        if (text != null) {
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
            } catch (ParseException ignored) {
            }
        }
        return calendar;
    }

    /**
     * @param path the page's path in assets, e.g. a1/t.txt
     * @return the page's html, "" when it can't be read
     */
    public static String fetch(String path) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(App.getContext().getAssets().open(path), "UTF-8"))) {
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line ends, so each line, the last one too, gets a newline
                // appended.
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            // Errors are only logged: whatever was read before the error is returned, and a
            // missing asset yields an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /** 文本是否含有敏感词(词表: assets/sensitive_words.txt, 一行一个) */
    public static boolean containsSensitiveWord(String text) {
        if (text == null || text.trim().isEmpty()) return false;
        // Text and each word are lower-cased, so case is ignored; it is a substring match, so a
        // word inside a longer word counts.
        String lower = text.toLowerCase();
        // The word list is read again from assets on every call.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open("sensitive_words.txt"), StandardCharsets.UTF_8))) {
            for (String word; (word = reader.readLine()) != null; ) {
                word = word.trim().toLowerCase();
                // Blank lines are skipped, since an empty word would be contained in any text.
                if (!word.isEmpty() && lower.contains(word)) return true;
            }
        } catch (IOException e) {
            // An unreadable list counts as no match.
            return false;
        }
        return false;
    }
}
