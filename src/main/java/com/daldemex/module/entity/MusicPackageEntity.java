/*
 * Holds a music package as plain string fields, with two fields stored as raw JSON text.
 * getMusicList and getPromotionModel parse that text on every call into MusicSingleEntity and
 * PromotionModelEntity objects, and return null when the text is blank. getPrice builds on
 * getPromotionModel: a non-blank discount price from the promotion replaces the stored price.
 * Nothing parsed is cached, so each call yields fresh objects, and changes made to a returned list
 * or promotion are not written back to the stored text.
 */
package com.daldemex.module.entity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MusicPackageEntity {

	/**
	 * 套装Id
	 */
	private String musicPackageId;
	/**
	 * 套装名
	 */
	private String musicPackageName;
	/**
	 * 介绍
	 */
	private String musicPackageDesc;
	/**
	 * 套装包含的音乐个数
	 */
	private String musicNo;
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
	 * 图片路径
	 */
	private String urlPic;
	/**
	 * 是否有促销
	 */
	private String isPromotion;

	/**
	 * 促销活动
	 */
	private String promotionModel;
	/**
	 * 是否收藏
	 */
	private String isCollection;

	/**
	 * 是否购买
	 */
	private String isBuy;

	private String keywords;
	private String editor;// 编辑者
	private String editorId;// 编辑者id
	/**
	 * Stored as JSON array text through setMusicList and read back only as parsed objects through
	 * getMusicList.
	 */
	private String musicList;
	private String editorPic;// 编辑者图片

	public String getEditorId() {
		return editorId;
	}

	public void setEditorId(String editorId) {
		this.editorId = editorId;
	}

	/**
	 * Parses musicList anew on each call; a null, empty or whitespace-only string gives null
	 * rather than an empty list, so callers must check for null.
	 */
	public List<MusicSingleEntity> getMusicList() {
		if (StringUtils.isBlank(musicList)) {
			return null;
		}
		return JSON.parseArray(musicList, MusicSingleEntity.class);
	}

	public void setMusicList(String musicList) {
		this.musicList = musicList;
	}

	public String getMusicPackageId() {
		return musicPackageId;
	}

	public void setMusicPackageId(String musicPackageId) {
		this.musicPackageId = musicPackageId;
	}

	public String getMusicPackageName() {
		return musicPackageName;
	}

	public void setMusicPackageName(String musicPackageName) {
		this.musicPackageName = musicPackageName;
	}

	public String getMusicPackageDesc() {
		return musicPackageDesc;
	}

	public void setMusicPackageDesc(String musicPackageDesc) {
		this.musicPackageDesc = musicPackageDesc;
	}

	public String getMusicNo() {
		return musicNo;
	}

	public void setMusicNo(String musicNo) {
		this.musicNo = musicNo;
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

	public String getPrice() {
		// The discount price wins whenever the promotion text parses to an object with a non-blank
		// discount price: with price "30" and a promotion discount of "25" this returns "25",
		// while an empty discount falls back to "30". Each getPromotionModel call here parses the
		// text again.
		if (getPromotionModel() != null && !StringUtils.isBlank(getPromotionModel().getDiscountPrice())) {
			return getPromotionModel().getDiscountPrice();
		}
		return price;
	}

	/**
	 * Sets the list price only; getPrice may return a promotion's discount price instead, so it
	 * does not always echo this value.
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	public String getUrlPic() {
		return urlPic;
	}

	public void setUrlPic(String urlPic) {
		this.urlPic = urlPic;
	}

	public String getIsPromotion() {
		return isPromotion;
	}

	public void setIsPromotion(String isPromotion) {
		this.isPromotion = isPromotion;
	}

	/**
	 * Blank text yields null, which getPrice treats as having no promotion.
	 */
	public PromotionModelEntity getPromotionModel() {
		if (StringUtils.isBlank(promotionModel)) {
			return null;
		}
		return JSON.parseObject(promotionModel, PromotionModelEntity.class);
	}

	/**
	 * Takes the promotion as raw JSON text, not as an object; getPromotionModel and getPrice read
	 * it back by parsing.
	 */
	public void setPromotionModel(String promotionModel) {
		this.promotionModel = promotionModel;
	}

	public String getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}

	public String getIsBuy() {
		return isBuy;
	}

	public void setIsBuy(String isBuy) {
		this.isBuy = isBuy;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getEditorPic() {
		return editorPic;
	}

	public void setEditorPic(String editorPic) {
		this.editorPic = editorPic;
	}

	public String getEditor() {
		return editor;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}
}
