/*
 * Carries only the discount price of a package or single promotion, as text in a Serializable
 * bean.
 */
package com.daldemex.module.entity;

/**
 * The promotion of a package or single.
 */
public class PromotionModelEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String discountPrice;

	public String getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}
}
