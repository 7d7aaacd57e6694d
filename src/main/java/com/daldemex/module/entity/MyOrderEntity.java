/*
 * Wraps one page of the user's orders: a total kept as text and the MyOrderDataEntity list for
 * that page, both set and read through plain accessors.
 */
package com.daldemex.module.entity;

/**
 * One page of the user's orders.
 */
public class MyOrderEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String total;
	private java.util.List<MyOrderDataEntity> dataList;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public java.util.List<MyOrderDataEntity> getDataList() {
		return dataList;
	}

	public void setDataList(java.util.List<MyOrderDataEntity> dataList) {
		this.dataList = dataList;
	}
}
