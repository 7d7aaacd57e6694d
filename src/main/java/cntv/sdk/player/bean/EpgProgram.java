package cntv.sdk.player.bean;

import cntv.sdk.player.tool.TimeUtils;

public class EpgProgram {

    // 节目单信息数据
    private String seqId = "";
    /**
     * The string fields start as "" rather than null, so getters and toString return an empty
     * value until the data is filled in; setters can still store null.
     */
    private String matchkey = "";
    private String programId = "";
    private String title = "";
    private String channelId = "";
    private String startTime = "";
    private String endTime = "";
    private String eventType = "";
    private String eventId = "";
    private String bindVsetid = "";
    private String bindVideoid = "";
    private String bindMid = "";
    private String bindVsetdesc = "";

    /**
     * Default to 0 when never set.
     */
    private int playLength;
    private int firstPlayFlag;
    private TimeShiftBackCopyrightVdnInfo copyrightVdnInfo;
    private String copyrightVdnCallUrl;


    public String getBindMid() {
        return bindMid;
    }

    public String getBindVideoid() {
        return bindVideoid;
    }

    public String getBindVsetdesc() {
        return bindVsetdesc;
    }

    public String getBindVsetid() {
        return bindVsetid;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCopyrightVdnCallUrl() {
        return copyrightVdnCallUrl;
    }

    public TimeShiftBackCopyrightVdnInfo getCopyrightVdnInfo() {
        return copyrightVdnInfo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public int getFirstPlayFlag() {
        return firstPlayFlag;
    }

    public String getMatchkey() {
        return matchkey;
    }

    public int getPlayLength() {
        return playLength;
    }

    public String getProgramId() {
        return programId;
    }

    public String getSeqId() {
        return seqId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The window is half-open, running from start inclusive to end exclusive. If start converts to
     * 100 and end to 200, the method returns true for 100 and for 199 but false for 200, so
     * back-to-back entries never both match the same second. All three values pass through the
     * same TimeUtils.getTimeSecond, so they are compared in whatever unit it returns.
     */
    public boolean isCurrentPlay(long now) {
        long currentTime = TimeUtils.getTimeSecond(now);
        long startTimeSecond = TimeUtils.getTimeSecond(startTime);
        long endTimeSecond = TimeUtils.getTimeSecond(endTime);
        return !(currentTime < startTimeSecond) && !(currentTime >= endTimeSecond);
    }

    public void setBindMid(String bindMid) {
        this.bindMid = bindMid;
    }

    public void setBindVideoid(String bindVideoid) {
        this.bindVideoid = bindVideoid;
    }

    public void setBindVsetdesc(String bindVsetdesc) {
        this.bindVsetdesc = bindVsetdesc;
    }

    public void setBindVsetid(String bindVsetid) {
        this.bindVsetid = bindVsetid;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCopyrightVdnCallUrl(String copyrightVdnCallUrl) {
        this.copyrightVdnCallUrl = copyrightVdnCallUrl;
    }

    public void setCopyrightVdnInfo(TimeShiftBackCopyrightVdnInfo copyrightVdnInfo) {
        this.copyrightVdnInfo = copyrightVdnInfo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setFirstPlayFlag(int firstPlayFlag) {
        this.firstPlayFlag = firstPlayFlag;
    }

    public void setMatchkey(String matchkey) {
        this.matchkey = matchkey;
    }

    public void setPlayLength(int playLength) {
        this.playLength = playLength;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints every field in declaration order, with string values quoted, so a null string shows
     * as 'null'.
     */
    @Override
    public String toString() {
        return "EpgProgram{" +
                "seqId='" + seqId + '\'' +
                ", matchkey='" + matchkey + '\'' +
                ", programId='" + programId + '\'' +
                ", title='" + title + '\'' +
                ", channelId='" + channelId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", eventType='" + eventType + '\'' +
                ", eventId='" + eventId + '\'' +
                ", bindVsetid='" + bindVsetid + '\'' +
                ", bindVideoid='" + bindVideoid + '\'' +
                ", bindMid='" + bindMid + '\'' +
                ", bindVsetdesc='" + bindVsetdesc + '\'' +
                ", playLength=" + playLength +
                ", firstPlayFlag=" + firstPlayFlag +
                ", copyrightVdnInfo=" + copyrightVdnInfo +
                ", copyrightVdnCallUrl='" + copyrightVdnCallUrl + '\'' +
                '}';
    }
}
