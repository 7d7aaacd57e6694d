/*
 * Holds one playback error as a type number, a stage flag, a code string, a message, and optional
 * extra text and key/value map. Its setters, except setMap, return the instance so they can be
 * chained.
 */
package cntv.sdk.player.Info;

import cntv.sdk.player.http.URLErrorCode;

import java.util.Map;

/**
 * Describe: 错误模型类
 */
public class VideoErrorInfo {

    private int type;//信息类型
    private String stageFlag;  // 错误阶段标识
    private String code; // 错误码
    private String message;  // 错误信息
    private String extra; // 附加
    private Map<String, String> map = null; // 附加信息

    /**
     * Copies only the code and message out of the URLErrorCode; extra and map stay null.
     */
    public VideoErrorInfo(int type, String stageFlag, URLErrorCode codes) {
        setType(type);
        setStageFlag(stageFlag);
        setCode(codes.getCode());
        setMessage(codes.getMessage());
    }

    public VideoErrorInfo() {
    }

    public String getCode() {
        return code;
    }

    public String getExtra() {
        return extra;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public String getMessage() {
        return message;
    }

    public String getStageFlag() {
        return stageFlag;
    }

    public int getType() {
        return type;
    }

    public VideoErrorInfo setCode(String code) {
        this.code = code;
        return this;
    }

    public VideoErrorInfo setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it ends a setter chain.
     */
    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public VideoErrorInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public VideoErrorInfo setStageFlag(String stageFlag) {
        this.stageFlag = stageFlag;
        return this;
    }

    public VideoErrorInfo setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Prints type, stage flag, code and message; extra and map are left out.
     */
    @Override
    public String toString() {
        return "VideoErrorInfo{" +
                "type='" + type + '\'' +
                ", stageFlag='" + stageFlag + '\'' +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
