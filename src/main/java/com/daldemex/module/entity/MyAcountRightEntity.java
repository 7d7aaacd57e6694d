/*
 * Carries card details for an account as six independent string fields: value, balance, number,
 * expiry date, a used flag and a token. Each field has a plain getter and setter with no checks or
 * conversions, so values keep whatever text format their source gave.
 */
package com.daldemex.module.entity;

public class MyAcountRightEntity {

	private String cardValue;
	private String isUsed;
	private String cardNo;
	private String newToken;
	private String expireDate;
	private String cardBalance;

	public String getCardNo() {
		return cardNo;
	}

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}

	public String getCardValue() {
		return cardValue;
	}

	public void setCardValue(String cardValue) {
		this.cardValue = cardValue;
	}

	public String getNewToken() {
		return newToken;
	}

	public void setNewToken(String newToken) {
		this.newToken = newToken;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getCardBalance() {
		return cardBalance;
	}

	public void setCardBalance(String cardBalance) {
		this.cardBalance = cardBalance;
	}

}
