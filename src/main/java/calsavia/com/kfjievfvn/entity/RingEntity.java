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

    public String getAudiourl() {
        return this.audiourl;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getImgurl() {
        return this.imgurl;
    }

    public String getSinger() {
        return this.singer;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isSetVisiable() {
        return this.isSetVisiable;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setSetVisiable(boolean isSetVisiable) {
        this.isSetVisiable = isSetVisiable;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
