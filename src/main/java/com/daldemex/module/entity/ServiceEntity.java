/*
 * Describes one store service that can be bought: id, name, description, price and picture URL,
 * each kept as a String in a Serializable bean with plain accessors.
 */
package com.daldemex.module.entity;

/**
 * A store service (card) that can be bought.
 */
public class ServiceEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String serviceId;
	private String serviceName;
	private String serviceDesc;
	/**
	 * Price is text, so it keeps whatever format it was set with and is parsed before any
	 * arithmetic.
	 */
	private String price;
	private String urlPic;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceDesc() {
		return serviceDesc;
	}

	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUrlPic() {
		return urlPic;
	}

	public void setUrlPic(String urlPic) {
		this.urlPic = urlPic;
	}
}
