/*
 * Wraps one page of welfare packages: a total kept as text and the list of MyAcountLeftdataEntity
 * rows for that page.
 */
package com.daldemex.module.entity;

/**
 * One page of the user's welfare packages.
 */
public class MyAcountLeftEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text; callers parse it before comparing it with the list size.
	 */
	private String total;
	private java.util.List<MyAcountLeftdataEntity> dataList;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public java.util.List<MyAcountLeftdataEntity> getDataList() {
		return dataList;
	}

	public void setDataList(java.util.List<MyAcountLeftdataEntity> dataList) {
		this.dataList = dataList;
	}
}
