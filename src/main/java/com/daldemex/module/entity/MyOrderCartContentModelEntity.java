/*
 * Lists the goods of one user order as ColumnListBean items, each with id, name, picture URI and
 * price, held by MyOrderDataEntity as its cart model.
 */
package com.daldemex.module.entity;

/**
 * The goods of an order.
 */
public class MyOrderCartContentModelEntity implements java.io.Serializable {
	private java.util.List<ColumnListBean> columnList;

	public java.util.List<ColumnListBean> getColumnList() {
		return columnList;
	}

	public void setColumnList(java.util.List<ColumnListBean> columnList) {
		this.columnList = columnList;
	}

	/**
	 * Same fields as the buy-now item bean, but price is a String here, so the two item types are
	 * not interchangeable.
	 */
	public static class ColumnListBean implements java.io.Serializable {
		private String id;
		private String name;
		private String picUri;
		private String price;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPicUri() {
			return picUri;
		}

		public void setPicUri(String picUri) {
			this.picUri = picUri;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}
	}
}
