/*
 * Records a gift as string fields: a mobile number, a gift name, an order number and id, a payment
 * flag and two gift ids. It is serializable, and every accessor stores or returns its field
 * unchanged. ZhuanzengEntity carries the same order, payment, gift name and gift id fields, and
 * adds cart content and status fields.
 */
package com.daldemex.module.entity;

import java.io.Serializable;

public class ZengsongEntity implements Serializable {
	/**
	 * Fixed serialization version id; changing it stops instances serialized earlier from loading
	 * into this class.
	 */
	private static final long serialVersionUID = -397956900232615952L;

	private String mobile;
	private String contend;
	private String giftName;
	private String orderNo;
	private String orderId;
	private String isPay;
	private String userGiftId;
	private String userGiftInstanceId;

	public String getUserGiftId() {
		return userGiftId;
	}

	public void setUserGiftId(String userGiftId) {
		this.userGiftId = userGiftId;
	}

	public String getUserGiftInstanceId() {
		return userGiftInstanceId;
	}

	public void setUserGiftInstanceId(String userGiftInstanceId) {
		this.userGiftInstanceId = userGiftInstanceId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getContend() {
		return contend;
	}

	public void setContend(String contend) {
		this.contend = contend;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getIsPay() {
		return isPay;
	}

	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}

}
