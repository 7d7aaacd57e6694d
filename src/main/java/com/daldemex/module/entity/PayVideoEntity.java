/*
 * Describes one paid video or live column: id, name, picture, description, two play URLs, a source
 * guid, five long time fields, a double price and an int purchased value. Every value is a plain
 * field set and read through accessors; the bean computes nothing, so any check against sale or
 * play windows is made by its callers.
 */
package com.daldemex.module.entity;

/**
 * A paid video or live column (Serializable: sent as an Intent extra).
 */
public class PayVideoEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String picUri;
	/**
	 * Two URLs are kept, one general and one for mobile; the bean does not choose between them.
	 */
	private String playUrl;
	private String mobilePlayUrl;
	private String description;
	private String sourceGuid;
	/**
	 * Times are longs with no unit stated here; a field never set reads 0, which any comparison
	 * would take as a real instant.
	 */
	private long startTime;
	private long endTime;
	private long expireTime;
	private long startSellTime;
	private long endSellTime;
	/**
	 * An unset price reads 0.0.
	 */
	private double price;
	/**
	 * An int, not a boolean; the bean gives its values no meaning, and it reads 0 when never set.
	 */
	private int purchased;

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

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public String getMobilePlayUrl() {
		return mobilePlayUrl;
	}

	public void setMobilePlayUrl(String mobilePlayUrl) {
		this.mobilePlayUrl = mobilePlayUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSourceGuid() {
		return sourceGuid;
	}

	public void setSourceGuid(String sourceGuid) {
		this.sourceGuid = sourceGuid;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public long getStartSellTime() {
		return startSellTime;
	}

	public void setStartSellTime(long startSellTime) {
		this.startSellTime = startSellTime;
	}

	public long getEndSellTime() {
		return endSellTime;
	}

	public void setEndSellTime(long endSellTime) {
		this.endSellTime = endSellTime;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getPurchased() {
		return purchased;
	}

	public void setPurchased(int purchased) {
		this.purchased = purchased;
	}
}
