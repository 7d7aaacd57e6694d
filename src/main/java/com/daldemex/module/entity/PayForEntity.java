/*
 * Gathers what a payment step needs for one order: id, number, description, account, pay channel,
 * the chosen user gift and gift instance, and a submitType flag. Being Serializable with a fixed
 * serialVersionUID, it can be put into an Intent extra and read back as the same class.
 */
package com.daldemex.module.entity;

/**
 * An order to pay (Serializable: sent as an Intent extra).
 */
public class PayForEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String orderId;
	private String orderNo;
	private String orderDesc;
	private String account;
	private String payChannel;
	/**
	 * The two gift ids are independent fields; nothing here ties the instance id to the gift id,
	 * so a caller setting one keeps the other in step.
	 */
	private String userGiftId;
	private String userGiftInstanceId;
	/**
	 * A boolean despite its name; false on a new instance.
	 */
	private boolean submitType;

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

	public String getOrderDesc() {
		return orderDesc;
	}

	public void setOrderDesc(String orderDesc) {
		this.orderDesc = orderDesc;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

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

	public boolean isSubmitType() {
		return submitType;
	}

	public void setSubmitType(boolean submitType) {
		this.submitType = submitType;
	}
}
