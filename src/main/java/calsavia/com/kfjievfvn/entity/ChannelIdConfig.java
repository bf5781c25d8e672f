/*
 * Maps a channel name taken from the app's string resources to a fixed integer, using a static
 * table built once when the class loads.
 */
package calsavia.com.kfjievfvn.entity;

import edcasdho.gha.bnwo.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import calsavia.com.kfjievfvn.App;

public final class ChannelIdConfig {
    private static final HashMap<String, Integer> values;

    static {
        values = MapsKt.hashMapOf(
                TuplesKt.to("huawei", 8),
                TuplesKt.to("vivo", 9),
                TuplesKt.to("xiaomi", 11),
                TuplesKt.to("oppo", 12),
                TuplesKt.to("tecent", 13),
                TuplesKt.to("wandoujia", 14),
                TuplesKt.to("three", 15),
                TuplesKt.to("baidu", 16),
                TuplesKt.to("meizu", 17));
    }

    private ChannelIdConfig() {
    }

    /**
     * Looks up R.string.channel through App.getContext(). A name that is absent from the table,
     * including one that differs only in case, yields null rather than a number.
     */
    public static Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
