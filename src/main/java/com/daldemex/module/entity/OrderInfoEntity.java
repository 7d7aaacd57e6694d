/*
 * Holds the price figures of an order: total price, account, promotion code and special price,
 * each kept as text in a Serializable bean.
 */
package com.daldemex.module.entity;

/**
 * Prices of an order with its promotion code.
 */
public class OrderInfoEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String totalPrice;
	private String account;
	private String privilegeCodeNumber;
	/**
	 * Stored apart from totalPrice; the bean derives neither from the other, so the caller sets
	 * both.
	 */
	private String specialPrice;

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPrivilegeCodeNumber() {
		return privilegeCodeNumber;
	}

	public void setPrivilegeCodeNumber(String privilegeCodeNumber) {
		this.privilegeCodeNumber = privilegeCodeNumber;
	}

	public String getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(String specialPrice) {
		this.specialPrice = specialPrice;
	}
}
