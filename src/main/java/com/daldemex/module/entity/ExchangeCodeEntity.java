/*
 * Pairs an exchange code with the gift id and gift instance id it belongs to, as three String
 * fields behind plain getters and setters that store values unchecked.
 */
package com.daldemex.module.entity;

/**
 * 兑换码
 * 
 * 
 */
public class ExchangeCodeEntity {

	/**
	 * 我的音乐ID
	 */
	private String userGiftId;
	/**
	 * 我的音乐实例ID
	 */
	private String userGiftInstanceId;
	/**
	 * 兑换码
	 */
	private String exchangeCode;

	public String getUserGiftInstanceId() {
		return userGiftInstanceId;
	}

	public void setUserGiftInstanceId(String userGiftInstanceId) {
		this.userGiftInstanceId = userGiftInstanceId;
	}

	public String getUserGiftId() {
		return userGiftId;
	}

	public void setUserGiftId(String userGiftId) {
		this.userGiftId = userGiftId;
	}

	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

}
