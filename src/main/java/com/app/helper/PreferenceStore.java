/*
 * Wraps one private SharedPreferences file, chosen by name, to read and write string values.
 */
package com.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名字保存的偏好设置
 */
public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; a read right after sees the new value in memory.
        preferences.edit().putString(key, value).apply();
    }
}
