/*
 * Describes one audio track as serializable string fields, a few of whose getters transform what
 * is stored. getPrice swaps in a promotion discount price, parsed from JSON text by
 * getPromotionModel on each call. getDuration and getPreviewDuration trim colon-separated times
 * down to their second and third parts. MusicPackageEntity uses the same price and promotion
 * logic, and its getMusicList parses JSON into objects of this class.
 */
package com.daldemex.module.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class MusicSingleEntity implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized earlier
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = -7886597022685080842L;
	/**
	 * 音频id
	 */
	private String musicId;

	/**
	 * 音频名
	 */
	private String musicName;
	/**
	 * 介绍
	 */
	private String musicDesc;
	/**
	 * 试听地址
	 */
	private String previewUrl;
	/**
	 * 销量
	 */
	private String sale;
	/**
	 * 浏览量
	 */
	private String views;
	/**
	 * 价格
	 */
	private String price;
	/**
	 * 是否有促销
	 */
	private String isPromotion;
	/**
	 * 是否购买
	 */
	private String isBuy;

	private String isCollection;

	/**
	 * 音频运行时间
	 */
	private String duration;
	/**
	 * Stored in the same colon-separated form as duration and shortened the same way by its
	 * getter.
	 */
	private String previewDuration;// 音频试听运行时间
	/**
	 * 促销活动
	 */
	private String promotionModel;
	private String composerId;// 作曲名id
	private String composerName;// 作曲名

	private String origialVideoId;// 作品名id
	private String musicEnglishName;// 音乐英文名
	private String audioNumber;// 音乐编号

	private String playerURL128;
	private String playerURL320;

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

	public String getMusicDesc() {
		return musicDesc;
	}

	public void setMusicDesc(String musicDesc) {
		this.musicDesc = musicDesc;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public String getSale() {
		return sale;
	}

	public void setSale(String sale) {
		this.sale = sale;
	}

	public String getViews() {
		return views;
	}

	public void setViews(String views) {
		this.views = views;
	}

	/**
	 * Returns the promotion's discount price when it is non-blank, otherwise the stored price;
	 * getPromotionModel parses the JSON text again for each call in the condition and in the
	 * return.
	 */
	public String getPrice() {
		if (getPromotionModel() != null && !StringUtils.isBlank(getPromotionModel().getDiscountPrice())) {
			return getPromotionModel().getDiscountPrice();
		}
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getIsPromotion() {
		return isPromotion;
	}

	public void setIsPromotion(String isPromotion) {
		this.isPromotion = isPromotion;
	}

	public String getIsBuy() {
		return isBuy;
	}

	public void setIsBuy(String isBuy) {
		this.isBuy = isBuy;
	}

	public String getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}

	/**
	 * Keeps the second and third colon-separated fields when there are at least three: "00:03:25"
	 * becomes "03:25", and "01:02:03:04" becomes "02:03", dropping the first field and any after
	 * the third. Blank text, or text with fewer than three fields such as "03:25", comes back
	 * unchanged.
	 */
	public String getDuration() {
		if (!StringUtils.isBlank(duration)) {
			String[] ss = duration.split(":");
			if (ss.length >= 3) {
				return ss[1] + ":" + ss[2];
			}
		}
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * Applies the same trimming as getDuration to the preview time, so "00:00:30" reads as
	 * "00:30".
	 */
	public String getPreviewDuration() {
		if (!StringUtils.isBlank(previewDuration)) {
			String[] ss = previewDuration.split(":");
			if (ss.length >= 3) {
				return ss[1] + ":" + ss[2];
			}
		}
		return previewDuration;
	}

	public void setPreviewDuration(String previewDuration) {
		this.previewDuration = previewDuration;
	}

	/**
	 * Parses promotionModel anew on each call; null, empty or whitespace-only text returns null,
	 * which getPrice treats as having no promotion.
	 */
	public PromotionModelEntity getPromotionModel() {
		if (StringUtils.isBlank(promotionModel)) {
			return null;
		}
		return JSON.parseObject(promotionModel, PromotionModelEntity.class);
	}

	public void setPromotionModel(String promotionModel) {
		this.promotionModel = promotionModel;
	}

	public String getComposerId() {
		return composerId;
	}

	public void setComposerId(String composerId) {
		this.composerId = composerId;
	}

	public String getComposerName() {
		return composerName;
	}

	public void setComposerName(String composerName) {
		this.composerName = composerName;
	}

	public String getOrigialVideoId() {
		return origialVideoId;
	}

	public void setOrigialVideoId(String origialVideoId) {
		this.origialVideoId = origialVideoId;
	}

	public String getMusicEnglishName() {
		return musicEnglishName;
	}

	public void setMusicEnglishName(String musicEnglishName) {
		this.musicEnglishName = musicEnglishName;
	}

	public String getAudioNumber() {
		return audioNumber;
	}

	public void setAudioNumber(String audioNumber) {
		this.audioNumber = audioNumber;
	}

	public String getPlayerURL128() {
		return playerURL128;
	}

	public void setPlayerURL128(String playerURL128) {
		this.playerURL128 = playerURL128;
	}

	public String getPlayerURL320() {
		return playerURL320;
	}

	public void setPlayerURL320(String playerURL320) {
		this.playerURL320 = playerURL320;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
