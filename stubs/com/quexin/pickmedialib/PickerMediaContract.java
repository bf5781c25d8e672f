package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's picker contract: opens the system's picker for the configured type
 * and hands back the chosen items as files the app can read.
 */
public class PickerMediaContract extends ActivityResultContract<PickMediaConfig, PickMediaResult> {
    private Context context;
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickMediaConfig config) {
        this.context = context.getApplicationContext();
        this.requestCode = config.getRequestCode();
        String type = config.getType() == PickMediaConfig.VIDEO ? "video/*"
                : config.getType() == PickMediaConfig.AUDIO ? "audio/*" : "image/*";
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(type)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.getMaxCount() > 1);
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaItem> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) addItem(items, clip.getItemAt(i).getUri());
            } else if (intent.getData() != null) {
                addItem(items, intent.getData());
            }
        }
        return new PickMediaResult(requestCode, items);
    }

    private void addItem(List<MediaItem> items, Uri uri) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
        if (path != null) items.add(new MediaItem(path));
    }

    /** A content address is copied into the app's cache so that the caller gets a file path. */
    private String copyToCache(Uri uri) {
        String name = uri.getLastPathSegment() == null ? "media" : new File(uri.getLastPathSegment()).getName();
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        String displayName = displayName(uri);
        if (displayName != null) { // the picked item keeps its own name, in a folder of its own
            file = new File(file.getPath() + "_dir", new File(displayName).getName());
            file.getParentFile().mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
