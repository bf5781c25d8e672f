/*
 * Payload of a policy info response: channel id, name and type, a creation date held as text, a
 * numeric id, a page URL, and privContent with privUid. Every String field starts empty and id
 * starts at 0, so a fresh instance has no null fields.
 */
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

    public String getChannelId() {
        return this.channelId;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getChannelType() {
        return this.channelType;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public int getId() {
        return this.id;
    }

    public String getPageUrl() {
        return this.pageUrl;
    }

    public String getPrivContent() {
        return this.privContent;
    }

    public String getPrivUid() {
        return this.privUid;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    /**
     * Includes only pageUrl. The channel fields, id, createDate, privContent and privUid are left
     * out, so printing this object, or a PolicyInfoModel holding it, never shows the policy text.
     */
    public String toString() {
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
