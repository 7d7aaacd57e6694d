/*
 * Holds the welfare an order draws: the package id, a type kept as text, and an info string, in a
 * Serializable bean with plain accessors.
 */
package com.daldemex.module.entity;

/**
 * The welfare (gift) an order draws.
 */
public class WelfareEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String welfarePackageId;
	/**
	 * Type is a String, so callers branch on its text; it is null when never set.
	 */
	private String welfareType;
	private String info;

	public String getWelfarePackageId() {
		return welfarePackageId;
	}

	public void setWelfarePackageId(String welfarePackageId) {
		this.welfarePackageId = welfarePackageId;
	}

	public String getWelfareType() {
		return welfareType;
	}

	public void setWelfareType(String welfareType) {
		this.welfareType = welfareType;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
