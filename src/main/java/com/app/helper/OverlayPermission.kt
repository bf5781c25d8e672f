/*
 * Runs a caller's block only when the app may draw over other apps, reading
 * Settings.canDrawOverlays by reflection. On API 23 and above without that permission, it shows a
 * toast and opens this package's overlay settings screen instead. Below API 23 the block always
 * runs.
 */
package com.app.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast

object OverlayPermission {

    /**
     * 检测悬浮窗权限
     *
     * @return 是否含有权限
     */
    private fun hasOverlayPermission(context: Context): Boolean {
        var hasOverlayPermission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                hasOverlayPermission = (Settings::class.java.getDeclaredMethod(
                    "canDrawOverlays",
                    Context::class.java
                ).invoke(null, context) as Boolean)
            } catch (e: Exception) {
                // If the reflective call throws, the flag stays true, so the block still runs.
                e.printStackTrace()
            }
        }
        return hasOverlayPermission
    }

    fun runWithOverlayPermission(context: Activity, block: () -> Unit) {
        if (hasOverlayPermission(context)) {
            block()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Toast.makeText(context, "请开启悬浮窗权限", Toast.LENGTH_SHORT).show()
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.data = Uri.parse("package:" + context.packageName)
            // The block is not run after the user returns; the result comes back to the activity
            // with request code 1001.
            context.startActivityForResult(intent, 1001)
        }
    }

}
