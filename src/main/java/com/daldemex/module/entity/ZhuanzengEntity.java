/*
 * Describes a gift transfer record: string fields for flags, texts, times, and order and gift
 * identifiers, plus the gifted items as a ShoppingCartQueryEntity. Unlike ZengsongEntity it is not
 * Serializable. Every accessor simply stores or returns its field, so the time fields keep
 * whatever text format their source gave.
 */
package com.daldemex.module.entity;

public class ZhuanzengEntity {
	private String orderFlag;
	private String contend;
	/**
	 * 轉增id
	 */
	private String userGiftId;
	/**
	 * 状态
	 */
	private String acceptFlag;
	private String smsContend;
	/**
	 * Kept separately from giftTime; both are plain strings that nothing here parses or compares.
	 */
	private String insertTime;
	private String userGiftInstanceId;
	private String giftName;
	private String isPay;
	/**
	 * 时间
	 */
	private String giftTime;

	private String orderNo;// 转赠的订单id

	/**
	 * Held alongside orderNo as a separate value; neither is derived from the other here.
	 */
	private String orderId;

	/**
	 * Starts as an empty cart whose three lists are themselves empty, so callers can read the
	 * items without null checks unless setCartContentModel is given null.
	 */
	private ShoppingCartQueryEntity cartContentModel = new ShoppingCartQueryEntity();

	public String getIsPay() {
		return isPay;
	}

	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}

	public String getUserGiftId() {
		return userGiftId;
	}

	public void setUserGiftId(String userGiftId) {
		this.userGiftId = userGiftId;
	}

	public String getContend() {
		return contend;
	}

	public void setContend(String contend) {
		this.contend = contend;
	}

	public String getInsertTime() {
		return insertTime;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public String getOrderFlag() {
		return orderFlag;
	}

	public void setOrderFlag(String orderFlag) {
		this.orderFlag = orderFlag;
	}

	public String getAcceptFlag() {
		return acceptFlag;
	}

	public void setAcceptFlag(String acceptFlag) {
		this.acceptFlag = acceptFlag;
	}

	public String getSmsContend() {
		return smsContend;
	}

	public void setSmsContend(String smsContend) {
		this.smsContend = smsContend;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getUserGiftInstanceId() {
		return userGiftInstanceId;
	}

	public void setUserGiftInstanceId(String userGiftInstanceId) {
		this.userGiftInstanceId = userGiftInstanceId;
	}

	public ShoppingCartQueryEntity getCartContentModel() {
		return cartContentModel;
	}

	/**
	 * Stores the reference as passed, so later changes to the given cart show through
	 * getCartContentModel.
	 */
	public void setCartContentModel(ShoppingCartQueryEntity cartContentModel) {
		this.cartContentModel = cartContentModel;
	}

	public String getGiftTime() {
		return giftTime;
	}

	public void setGiftTime(String giftTime) {
		this.giftTime = giftTime;
	}

}
