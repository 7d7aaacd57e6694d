/*
 * Describes one finished download as a row of the store_downloaded table mapped by afinal's
 * annotations and keyed by userAndOriId. It carries the music's names, description, duration,
 * composer, collection flag, local file path, owning user and source video id, plus an insert time
 * and a download flag id. Every member is a plain accessor except getInputedTime, which stamps the
 * current time on its first read.
 */
package com.daldemex.module.entity;

import com.tsz.afinal.annotation.sqlite.Id;
import com.tsz.afinal.annotation.sqlite.Table;

import java.io.Serializable;

@Table(name = "store_downloaded")
public class DownloadedEntity implements Serializable {
    private static final long serialVersionUID = 8424732713544454857L;

    private String musicId;// 音乐id

    private String musicName;// 音乐中文名

    private String musicEnglishName;// 音乐英文名

    private String musicDesc;// 音乐简介

    private String duration;// 时长

    private String composerName;//  音乐作曲家

    private String isCollection;// 是否收藏

    private String localUrl;// 本地存储路径

    private String userId;// 用户ID

    private String origialVideoId;// 原始视频ID

    /**
     * Primary key column; nothing in this class derives it from userId or origialVideoId, so
     * callers must set it themselves.
     */
    @Id(column="userAndOriId")
    private String userAndOriId;// 主键

    /**
     * Zero until it is set or first read through getInputedTime.
     */
    private long inputedTime;// 记录插入数据库的时间

    private long downloadFlagId;// 下载id作为一个标识


    public DownloadedEntity() {
        super();
    }


    public String getOrigialVideoId() {
        return origialVideoId;
    }

    public void setOrigialVideoId(String origialVideoId) {
        this.origialVideoId = origialVideoId;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicEnglishName() {
        return musicEnglishName;
    }

    public void setMusicEnglishName(String musicEnglishName) {
        this.musicEnglishName = musicEnglishName;
    }

    public String getMusicDesc() {
        return musicDesc;
    }

    public void setMusicDesc(String musicDesc) {
        this.musicDesc = musicDesc;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getComposerName() {
        return composerName;
    }

    public void setComposerName(String composerName) {
        this.composerName = composerName;
    }


    public String getUserAndOriId() {
        return userAndOriId;
    }

    public void setUserAndOriId(String userAndOriId) {
        this.userAndOriId = userAndOriId;
    }

    /**
     * Fills in the time lazily: any value below 1 (the default 0 or a negative one) is replaced by
     * System.currentTimeMillis() and kept. Later reads therefore return that same moment, e.g. a
     * record first read at 1000 ms keeps 1000.
     */
    public long getInputedTime() {
        if (inputedTime < 1) {
            inputedTime = System.currentTimeMillis();
        }
        return inputedTime;
    }

    public void setInputedTime(long inputedTime) {
        this.inputedTime = inputedTime;
    }

    public long getDownloadFlagId() {
        return downloadFlagId;
    }

    public void setDownloadFlagId(long downloadFlagId) {
        this.downloadFlagId = downloadFlagId;
    }
}
