/*
 * Looks up weather city codes and the first city of a province in a comma-separated asset table,
 * and fills the LitePal weather description table from a second asset. Every lookup reads and
 * splits the whole city file again. read throws IllegalStateException when an asset cannot be
 * opened, so callers get an unchecked error, not null.
 */
package com.app.helper;

import android.content.Context;
import android.text.TextUtils;

import org.litepal.LitePal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import calsavia.com.kfjievfvn.App;
import calsavia.com.kfjievfvn.entity.WeatherInfoBean;

/**
 * 天气数据: 城市编码表 (assets/weather_city.txt: 省,城市,编码) 和天气现象表 (assets/weather_info.txt: 编码,文字)
 */
public class WeatherDatabase {

    /** 城市名 -> 天气城市编码, 没有时为 null; "杭州市" 与 "杭州" 一样 */
    public static String queryCityCode(String city) {
        if (TextUtils.isEmpty(city)) return null;
        String name = trimSuffix(city, "市");
        for (String[] row : read(App.getContext(), "weather_city.txt")) {
            // Checks the second column against the name as given or without a trailing 市; the
            // first matching row wins, and a row with fewer than three fields throws
            // ArrayIndexOutOfBoundsException.
            if (row[1].equals(city) || row[1].equals(name)) return row[2];
        }
        return null;
    }

    /** 省里的第一个城市 (省会), 没有时为 null */
    public static String queryFirstCity(String province) {
        if (TextUtils.isEmpty(province)) return null;
        // Strips a trailing 省, then 市, e.g. 浙江省 → 浙江 and 北京市 → 北京, and compares with the first
        // column exactly; the first row of that province is returned.
        String name = trimSuffix(trimSuffix(province, "省"), "市");
        for (String[] row : read(App.getContext(), "weather_city.txt")) {
            if (row[0].equals(name)) return row[1];
        }
        return null;
    }

    /** 天气现象表还空着时, 从 assets 载入 WeatherInfoBean */
    public static void init(Context context) {
        // A row with code 0 is taken as the sign that the table is filled; if the asset has no
        // code 0, the table is loaded again on every call.
        if (LitePal.where("code = ?", "0").findFirst(WeatherInfoBean.class) != null) return;
        for (String[] row : read(context, "weather_info.txt")) {
            WeatherInfoBean bean = new WeatherInfoBean();
            // A code that is not a number throws NumberFormatException partway through, and the
            // rows saved so far stay.
            bean.setCode(Integer.parseInt(row[0]));
            bean.setWea(row[1]);
            bean.save();
        }
    }

    private static String trimSuffix(String s, String suffix) {
        // A string that is only the suffix is kept, e.g. 市 stays 市, so nothing is stripped to
        // empty.
        return s.length() > suffix.length() && s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }

    private static List<String[]> read(Context context, String asset) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed and blank ones skipped; split drops trailing empty fields, so
                // a row ending in a comma has fewer columns.
                if (!line.trim().isEmpty()) rows.add(line.trim().split(","));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + asset, e);
        }
        return rows;
    }
}
