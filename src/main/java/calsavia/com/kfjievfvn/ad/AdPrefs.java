/*
 * Stores two on/off flags, one for ads and one for personalized ads, in a private
 * SharedPreferences file reached through App's static context. Both read as on until they are set.
 */
package calsavia.com.kfjievfvn.ad;

import android.content.Context;
import android.content.SharedPreferences;

import calsavia.com.kfjievfvn.App;

/** The two ad switches, remembered across starts. */
public final class AdPrefs {
    private static SharedPreferences prefs() {
        // Needs App.onCreate to have run, because getContext returns null before then.
        return App.getContext().getSharedPreferences("AdPrefs", Context.MODE_PRIVATE);
    }

    public static boolean isAdEnabled() {
        return prefs().getBoolean("ad", true);
    }

    public static void setAdEnabled(boolean enabled) {
        // apply writes to disk in the background, but the next read in this process sees the new
        // value at once.
        prefs().edit().putBoolean("ad", enabled).apply();
    }

    public static boolean isPersonalizedAdEnabled() {
        return prefs().getBoolean("personalized", true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        prefs().edit().putBoolean("personalized", enabled).apply();
    }
}
