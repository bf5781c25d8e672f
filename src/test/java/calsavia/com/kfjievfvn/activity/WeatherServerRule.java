/*
 * Shared helpers for the weather screen tests. They start the WeatherServer once, publish its URL
 * in the weather.baseUrl system property, and read and write the city stored in the weather_radar
 * SharedPreferences. They also drive the open AddressPicker and poll until a condition holds.
 */
package calsavia.com.kfjievfvn.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.xiaomi.weatherapi.WeatherServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

/** Starts the weather server stand-in once and points the app at it; waits for the main looper. */
class WeatherServerRule {
    /**
     * Base URL of the running server. It is null until the first start, and later calls reuse it.
     */
    private static String url;

    static void start() throws Exception {
        if (url == null) url = new WeatherServer(new File(WeatherServer.DATA)).start(0);
        // Retrofit takes its Android platform (callbacks on the main looper) only on a Dalvik VM
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        // initialize=true runs the class's static setup now, while the property reads Dalvik. If
        // the class was already set up, this does nothing more.
        try {
            Class.forName("retrofit2.Platform", true, WeatherServerRule.class.getClassLoader());
        } finally {
            // The real VM name is restored so that no other code sees the changed value.
            System.setProperty("java.vm.name", vm);
        }
        System.setProperty("weather.baseUrl", url);
    }

    /**
     * commit writes synchronously, so the city is stored before the next activity is built.
     */
    static void saveCity(String city, String code) {
        RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", Context.MODE_PRIVATE).edit()
                .putString("weather_city", city).putString("weather_city_num", code).commit();
    }

    static String savedCode() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", Context.MODE_PRIVATE)
                .getString("weather_city_num", null);
    }

    /** Picks province/city by position in the open AddressPicker and confirms. */
    static void pick(int province, int city) {
        AddressPicker picker = (AddressPicker) ShadowDialog.getLatestDialog();
        shadowOf(picker.getFirstWheelView()).performItemClick(province);
        shadowOf(picker.getSecondWheelView()).performItemClick(city);
        picker.getOkView().performClick();
    }

    /**
     * Idles first and checks afterwards, so a condition that is already met returns without
     * sleeping. It gives up with an AssertionError after 10 seconds.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(30);
        }
    }
}
