/*
 * Holds an order built from the cart for confirmation: account, order id and number, and a cart
 * model that here carries only a carDesc text instead of an item list.
 */
package com.daldemex.module.entity;

/**
 * An order made from the shopping cart, to confirm.
 */
public class OrderConfirmEntity implements java.io.Serializable {
	private String account;
	private String orderId;
	private String orderNo;
	private CartContentModelBean cartContentModel;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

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

	public CartContentModelBean getCartContentModel() {
		return cartContentModel;
	}

	public void setCartContentModel(CartContentModelBean cartContentModel) {
		this.cartContentModel = cartContentModel;
	}

	/**
	 * Its own nested type, distinct from the item-list cart model in ImmediatelyEntity, so one
	 * cannot be assigned to the other.
	 */
	public static class CartContentModelBean implements java.io.Serializable {
		private String carDesc;

		public String getCarDesc() {
			return carDesc;
		}

		public void setCarDesc(String carDesc) {
			this.carDesc = carDesc;
		}
	}
}
