package com.quexin.pickmedialib;

/**
 * Stand-in for the maker's media picker (com.quexin.pickmedialib, not served here):
 * what to pick (images, videos or audio), how many, and the caller's request code.
 */
public class PickMediaConfig {
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;

    private int type = IMAGE;
    private int maxCount = 1;
    private int requestCode;

    public PickMediaConfig image() {
        type = IMAGE;
        return this;
    }

    public PickMediaConfig video() {
        type = VIDEO;
        return this;
    }

    public PickMediaConfig audio() {
        type = AUDIO;
        return this;
    }

    public PickMediaConfig maxCount(int count) {
        maxCount = count;
        return this;
    }

    public PickMediaConfig requestCode(int code) {
        requestCode = code;
        return this;
    }

    public int getType() {
        return type;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
