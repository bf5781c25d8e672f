package com.quexin.pickmedialib;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's picker result: the request code and the chosen items. */
public class PickMediaResult {
    private final int requestCode;
    private final ArrayList<MediaItem> resultData;

    public PickMediaResult(int requestCode, List<MediaItem> items) {
        this.requestCode = requestCode;
        this.resultData = new ArrayList<>(items);
    }

    public boolean isSuccess() {
        return !resultData.isEmpty();
    }

    public int requestCode() {
        return requestCode;
    }

    public ArrayList<MediaItem> getResultData() {
        return resultData;
    }
}
