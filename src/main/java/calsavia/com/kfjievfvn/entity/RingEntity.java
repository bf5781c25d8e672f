package calsavia.com.kfjievfvn.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RingEntity {
    private String audiourl;
    private String duration;
    private String imgurl;
    private boolean isSetVisiable;
    private String singer;
    private String title;

    public RingEntity() {
        this((String) null, (String) null, (String) null, (String) null, (String) null, false, 63, (DefaultConstructorMarker) null);
    }

    public RingEntity(String str, String str2, String str3, String str4, String str5, boolean z) {
        this.title = str;
        this.audiourl = str2;
        this.singer = str3;
        this.imgurl = str4;
        this.duration = str5;
        this.isSetVisiable = z;
    }

    // Each set bit of i2 replaces the matching argument with its default value
    public RingEntity(String str, String str2, String str3, String str4, String str5, boolean z, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? "" : str2, (i2 & 4) != 0 ? "" : str3, (i2 & 8) != 0 ? "" : str4, (i2 & 16) != 0 ? "" : str5, (i2 & 32) != 0 ? false : z);
    }

    public final String getAudiourl() {
        return this.audiourl;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getImgurl() {
        return this.imgurl;
    }

    public final String getSinger() {
        return this.singer;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSetVisiable() {
        return this.isSetVisiable;
    }

    public final void setAudiourl(String str) {
        this.audiourl = str;
    }

    public final void setDuration(String str) {
        this.duration = str;
    }

    public final void setImgurl(String str) {
        this.imgurl = str;
    }

    public final void setSetVisiable(boolean z) {
        this.isSetVisiable = z;
    }

    public final void setSinger(String str) {
        this.singer = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
