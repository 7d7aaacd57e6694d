/*
 * Carries one shopping-cart row as a Serializable bean: id, name, price, image, type and type name
 * as text, plus a boolean status, all set and read through plain accessors with no checks.
 */
package com.daldemex.module.entity;

/**
 * A goods row of the shopping cart.
 */
public class GoodsEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	/**
	 * Price is kept as text, so any arithmetic needs parsing by the caller; null or non-numeric
	 * text is stored as given.
	 */
	private String price;
	private String img;
	private String type;
	private String typeName;
	/**
	 * Starts false on a new instance; the bean gives the flag no meaning of its own.
	 */
	private boolean status;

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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
