package com.daldemex.module.entity;

/**
 * The signed order text handed to Alipay.
 */
public class AlipayEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String info;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
