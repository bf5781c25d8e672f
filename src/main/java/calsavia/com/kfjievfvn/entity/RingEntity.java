package calsavia.com.kfjievfvn.entity;

public final class RingEntity {
    private String audiourl;
    private String duration;
    private String imgurl;
    private boolean isSetVisiable;
    private String singer;
    private String title;

    public RingEntity() {
        this("", "", "", "", "", false);
    }

    public RingEntity(String title, String audiourl, String singer, String imgurl, String duration, boolean isSetVisiable) {
        this.title = title;
        this.audiourl = audiourl;
        this.singer = singer;
        this.imgurl = imgurl;
        this.duration = duration;
        this.isSetVisiable = isSetVisiable;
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

    public final void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public final void setSetVisiable(boolean isSetVisiable) {
        this.isSetVisiable = isSetVisiable;
    }

    public final void setSinger(String singer) {
        this.singer = singer;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
