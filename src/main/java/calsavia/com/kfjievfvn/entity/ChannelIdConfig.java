package calsavia.com.kfjievfvn.entity;

import edcasdho.gha.bnwo.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import calsavia.com.kfjievfvn.App;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE;
    private static final HashMap<String, Integer> values;

    static {
        INSTANCE = new ChannelIdConfig();
        values = MapsKt.hashMapOf(
                TuplesKt.to("huawei", Integer.valueOf(8)),
                TuplesKt.to("vivo", Integer.valueOf(9)),
                TuplesKt.to("xiaomi", Integer.valueOf(11)),
                TuplesKt.to("oppo", Integer.valueOf(12)),
                TuplesKt.to("tecent", Integer.valueOf(13)),
                TuplesKt.to("wandoujia", Integer.valueOf(14)),
                TuplesKt.to("three", Integer.valueOf(15)),
                TuplesKt.to("baidu", Integer.valueOf(16)),
                TuplesKt.to("meizu", Integer.valueOf(17)));
    }

    private ChannelIdConfig() {
    }

    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
