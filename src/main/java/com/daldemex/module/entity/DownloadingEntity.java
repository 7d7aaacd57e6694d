/*
 * Describes one download still in progress as a row of the store_downloading table mapped by
 * afinal's annotations and keyed by userAndOriId. It holds the same music, user and path fields as
 * the finished-download record, plus an int status, a download id and a download flag id. All of
 * these are exposed through plain getters and setters that do no checks.
 */
package com.daldemex.module.entity;

import com.tsz.afinal.annotation.sqlite.Id;
import com.tsz.afinal.annotation.sqlite.Table;

import java.io.Serializable;

@Table(name="store_downloading")
public class DownloadingEntity implements Serializable{

    private static final long serialVersionUID = 6084520991363691049L;

    /**
	 * 音乐id
	 */
	private String musicId;
	/**
	 * 音乐中文名
	 */
	private String musicName;
	/**
	 * 音乐英文名
	 */
	private String musicEnglishName;
	/**
	 * 音乐中文简介
	 */
	private String musicDesc;
	/**
	 * 时长
	 */
	private String duration;
	/**
	 * 作曲家
	 */
	private String composerName;
	/**
	 * 是否收藏
	 */
	private String isCollection;
	/**
	 * 本地存储路径
	 */
	private String localUrl;
	/**
	 * 用户ID
	 */
	private String userId;
	/**
	 * 原始视频ID
	 */
	private String origialVideoId;
	/**
	 * 主键
	 */
	@Id(column="userAndOriId")
	private String userAndOriId;
	/**
	 * 记录下载的状态
	 */
	private int status;
	/**
	 * 记录下载的ID
	 */
	private long downloadId;


	/**
	 * 下载id作为一个标识
	 */
	private long downloadFlagId;


	public DownloadingEntity() {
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
	/**
	 * downloadId and downloadFlagId are kept separately; the class never copies one into the
	 * other.
	 */
	public long getDownloadId() {
		return downloadId;
	}
	public void setDownloadId(long downloadId) {
		this.downloadId = downloadId;
	}

	/**
	 * status is an int with no range check here; it defaults to 0 and means whatever its writers
	 * store.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Accepts any value as the primary key, null included; nothing here keeps it in step with
	 * userId or origialVideoId.
	 */
	public String getUserAndOriId() {
		return userAndOriId;
	}

	public void setUserAndOriId(String userAndOriId) {
		this.userAndOriId = userAndOriId;
	}

	public long getDownloadFlagId() {
		return downloadFlagId;
	}


	public void setDownloadFlagId(long downloadFlagId) {
		this.downloadFlagId = downloadFlagId;
	}

	/**
	 * Static accessor for the serialization id, which does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


}
