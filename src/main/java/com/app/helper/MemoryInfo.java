/*
 * Reports storage use through StatFs, for the internal data partition when type is 0 and for
 * external storage for any other type. It also gives RAM figures from ActivityManager. All sizes
 * go through formatSize. Each storage call builds a fresh StatFs, so values reflect the moment of
 * the call.
 */
package com.app.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Locale;

/**
 * 存储与运行内存：type 0 为机身存储，其他为外部存储
 */
public class MemoryInfo {

    private static StatFs statFs(int type) {
        File dir = type == 0 ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
        return new StatFs(dir.getPath());
    }

    public static int getUsedPercent(Context context, int type) {
        StatFs stat = statFs(type);
        long total = stat.getTotalBytes();
        // Used share is total minus available, cut to a whole percent; e.g. 64 GB total with 16 GB
        // free gives 75, and a zero total gives 0 instead of dividing by zero.
        return total == 0 ? 0 : (int) ((total - stat.getAvailableBytes()) * 100 / total);
    }

    public static String getTotalMemory(Context context, int type) {
        return formatSize(statFs(type).getTotalBytes());
    }

    public static String getUsedMemory(Context context, int type) {
        StatFs stat = statFs(type);
        return formatSize(stat.getTotalBytes() - stat.getAvailableBytes());
    }

    public static String getRunMemoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Used RAM is derived as total minus available.
        return "总运行内存：" + formatSize(info.totalMem) + "\n" +
                "可用运行内存：" + formatSize(info.availMem) + "\n" +
                "已用运行内存：" + formatSize(info.totalMem - info.availMem) + "\n" +
                "内存不足：" + (info.lowMemory ? "是" : "否");
    }

    static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        // Divides by 1024 until below 1024 or at TB; e.g. 1536 bytes → 1.50 KB, and 2048 GB → 2.00
        // TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Byte counts under 1024 print as whole numbers, e.g. 512 B; larger ones with two
        // decimals.
        return unit == 0 ? bytes + " B" : String.format(Locale.CHINA, "%.2f %s", size, units[unit]);
    }
}
