/*
 * Holds the detail part of a privacy-policy response as string fields plus an int id, each exposed
 * by a plain getter and setter.
 */
package tai.geometry.fiction.entity;

public final class PolicyInfoObjModel {
    /**
     * 渠道ID
     */
    private String channelId = "";
    /**
     * 渠道名
     */
    private String channelName = "";

    /**
     * 渠道类型
     */
    private String channelType = "";
    /**
     * 创建时间
     */
    private String createDate = "";
    /**
     *  表ID
     */
    private int id;
    /**
     * 页面链接
     */
    private String pageUrl = "";


    /**
     * 隐私政策内容
     */
    private String privContent = "";
    /**
     * app标识
     */
    private String privUid = "";

    /**
     * The string fields start as "" and id as 0, so getters on a fresh instance return no null;
     * only a setter given null changes that.
     */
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

    /**
     * Setters store values unchecked; createDate stays a string, so no date parsing or format
     * check happens in this class.
     */
    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    @Override
    public String toString() {
        // Prints only pageUrl, so the policy text and channel fields do not appear in this string.
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
