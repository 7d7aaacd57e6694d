/*
 * Models a buy-now order as a Serializable bean: order id and number, account, and a nested cart
 * model whose column list holds the bought items. Callers reach the items through
 * getCartContentModel().getColumnList(), and either step may be null, since nothing here fills
 * them in.
 */
package com.daldemex.module.entity;

/**
 * An order made by "buy now".
 */
public class ImmediatelyEntity implements java.io.Serializable {
	private String orderId;
	private String orderNo;
	private String account;
	/**
	 * Nested so that an order keeps its items under the cart model rather than as a flat list.
	 */
	private CartContentModelBean cartContentModel;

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

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public CartContentModelBean getCartContentModel() {
		return cartContentModel;
	}

	public void setCartContentModel(CartContentModelBean cartContentModel) {
		this.cartContentModel = cartContentModel;
	}

	/**
	 * Wraps the item list by reference, so later changes the caller makes to that list show
	 * through this bean.
	 */
	public static class CartContentModelBean implements java.io.Serializable {
		private java.util.List<ColumnListBean> columnList;

		public java.util.List<ColumnListBean> getColumnList() {
			return columnList;
		}

		public void setColumnList(java.util.List<ColumnListBean> columnList) {
			this.columnList = columnList;
		}
		public static class ColumnListBean implements java.io.Serializable {
			private String id;
			private String name;
			private String picUri;
			/**
			 * Price is a double here, unlike the text prices of the other order beans; an unset
			 * price reads 0.0.
			 */
			private double price;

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

			public double getPrice() {
				return price;
			}

			public void setPrice(double price) {
				this.price = price;
			}
		}
	}

}
