/*
 * Builds two multi-line reports about the device, labelled in Chinese: one from Build fields and
 * display metrics, one about the processor. The CPU report takes its name from the first matching
 * key in /proc/cpuinfo. It falls back to Build.HARDWARE when the file has no such key or cannot be
 * read.
 */
package com.app.helper;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

/**
 * 设备信息：基本信息、CPU 信息，都从本机读取
 */
public class DeviceInfo2 {

    public static String getBasicInfo(Context context) {
        // Metrics come from the given context's resources, so width and height follow that
        // context's current orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return "品牌：" + Build.BRAND + "\n" +
                "型号：" + Build.MODEL + "\n" +
                "制造商：" + Build.MANUFACTURER + "\n" +
                "设备：" + Build.DEVICE + "\n" +
                "主板：" + Build.BOARD + "\n" +
                "硬件：" + Build.HARDWARE + "\n" +
                "Android 版本：" + Build.VERSION.RELEASE + "\n" +
                "API 级别：" + Build.VERSION.SDK_INT + "\n" +
                "版本号：" + Build.DISPLAY + "\n" +
                "屏幕分辨率：" + dm.widthPixels + " x " + dm.heightPixels + "\n" +
                "屏幕密度：" + dm.densityDpi + " dpi";
    }

    public static String getCpuInfo() {
        String name = Build.HARDWARE;
        // /proc/cpuinfo 里的处理器名称（ARM 上是 Hardware 或 Processor，x86 上是 model name）
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim();
                // The first of the three keys found wins and ends the scan; lines without a colon
                // are skipped.
                if (key.equals("Hardware") || key.equals("model name") || key.equals("Processor")) {
                    name = line.substring(colon + 1).trim();
                    break;
                }
            }
        } catch (IOException ignored) {
        }
        // Core count is what the runtime reports as available; ABIs print in Build's order, e.g.
        // [arm64-v8a, armeabi-v7a].
        return "处理器：" + name + "\n" +
                "核心数：" + Runtime.getRuntime().availableProcessors() + "\n" +
                "指令集：" + Arrays.toString(Build.SUPPORTED_ABIS);
    }
}
