/*
 * Holds one order of the user: order id and number, description, account, insert time, pay type
 * and pay flag as text, its goods as a MyOrderCartContentModelEntity, and a selectedStatus flag.
 * The flag is not one of the order fields; it starts false on each new instance and changes only
 * through its setter.
 */
package com.daldemex.module.entity;

/**
 * One order of the user.
 */
public class MyOrderDataEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String orderId;
	private String orderNo;
	private String orderDesc;
	private String account;
	private String insertTime;
	private String payType;
	/**
	 * Pay state is text, so checks read the String value; it is null when unset.
	 */
	private String isPay;
	private MyOrderCartContentModelEntity cartContentModel;
	/**
	 * Each bean keeps its own flag, so selecting one order does not clear another.
	 */
	private boolean selectedStatus;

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

	public String getInsertTime() {
		return insertTime;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getIsPay() {
		return isPay;
	}

	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}

	public MyOrderCartContentModelEntity getCartContentModel() {
		return cartContentModel;
	}

	public void setCartContentModel(MyOrderCartContentModelEntity cartContentModel) {
		this.cartContentModel = cartContentModel;
	}

	public boolean isSelectedStatus() {
		return selectedStatus;
	}

	public void setSelectedStatus(boolean selectedStatus) {
		this.selectedStatus = selectedStatus;
	}
}
