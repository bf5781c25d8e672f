package com.quexin.pickmedialib;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Stand-in for the maker's media helper: tells the system's media store of a new file. */
public class MediaUtils {
    public static void notifyNewFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
