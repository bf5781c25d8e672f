package calsavia.com.kfjievfvn.entity;

public final class PolicyInfoObjModel {
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String createDate = "";
    private int id;
    private String pageUrl = "";
    private String privContent = "";
    private String privUid = "";

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setChannelId(String str) {
        this.channelId = str;
    }

    public final void setChannelName(String str) {
        this.channelName = str;
    }

    public final void setChannelType(String str) {
        this.channelType = str;
    }

    public final void setCreateDate(String str) {
        this.createDate = str;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setPageUrl(String str) {
        this.pageUrl = str;
    }

    public final void setPrivContent(String str) {
        this.privContent = str;
    }

    public final void setPrivUid(String str) {
        this.privUid = str;
    }

    public String toString() {
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
