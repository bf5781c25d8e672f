/*
 * Maps a bearing in degrees, including negative or over-360 values, to one of eight 45-degree
 * sectors.
 */
package com.app.helper;

/**
 * 风向: 角度(0 为北, 顺时针) -> 八个方位的风
 */
public class WindDirection {
    private static final String[] NAMES = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    public String getWindDirection(double degrees) {
        double d = degrees % 360;
        if (d < 0) d += 360;
        return NAMES[(int) ((d + 22.5) / 45) % 8];
    }
}
