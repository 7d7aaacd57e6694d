/*
 * Holds one welfare package of the user: exchange code, name, end time, price, package id and use
 * flag, every one kept as a String in a Serializable bean.
 */
package com.daldemex.module.entity;

/**
 * One welfare package of the user.
 */
public class MyAcountLeftdataEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String exchangeCode;
	private String welfareName;
	/**
	 * The end time is text, not a parsed date, so callers that compare it with the clock have to
	 * parse it themselves.
	 */
	private String endTime;
	private String welfareprice;
	private String welfarePackageId;
	/**
	 * A String flag rather than a boolean; the bean does not say which values mean used, so
	 * callers compare the text.
	 */
	private String isUse;

	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public String getWelfareName() {
		return welfareName;
	}

	public void setWelfareName(String welfareName) {
		this.welfareName = welfareName;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getWelfareprice() {
		return welfareprice;
	}

	public void setWelfareprice(String welfareprice) {
		this.welfareprice = welfareprice;
	}

	public String getWelfarePackageId() {
		return welfarePackageId;
	}

	public void setWelfarePackageId(String welfarePackageId) {
		this.welfarePackageId = welfarePackageId;
	}

	public String getIsUse() {
		return isUse;
	}

	public void setIsUse(String isUse) {
		this.isUse = isUse;
	}
}
