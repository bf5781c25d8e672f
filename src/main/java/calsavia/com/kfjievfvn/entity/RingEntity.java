/*
 * Describes one audio item: title, singer, audiourl, imgurl, duration text and a mutable playing
 * flag.
 */
package calsavia.com.kfjievfvn.entity;

public final class RingEntity {
    private String audiourl;
    private String duration;
    private String imgurl;
    private boolean playing;
    private String singer;
    private String title;

    /**
     * Delegates to the full constructor with five empty strings and false, so a default instance
     * has no null fields.
     */
    public RingEntity() {
        this("", "", "", "", "", false);
    }

    /**
     * Parameters run title, audiourl, singer, imgurl, duration, playing, which is not the field
     * declaration order. Swapping two String arguments still compiles and stores the values in the
     * wrong fields.
     */
    public RingEntity(String title, String audiourl, String singer, String imgurl, String duration, boolean playing) {
        this.title = title;
        this.audiourl = audiourl;
        this.singer = singer;
        this.imgurl = imgurl;
        this.duration = duration;
        this.playing = playing;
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

    public boolean isPlaying() {
        return this.playing;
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

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
