/*
 * Plain Serializable holder for the details of one video; only fields with getters and setters.
 */
package com.brilerio.util.download.entity;

/**
 * One video handed to the players (Serializable: sent as an Intent extra).
 */
public class VideoInfo implements java.io.Serializable {

	/**
	 * A fixed serialVersionUID lets an instance written by one build be read by another as long as
	 * the fields still match.
	 */
	private static final long serialVersionUID = 1L;
	private String title;
	private String pid;
	private String brief;
	private String image;
	private String url;
	private String column;
	/**
	 * Holds a String, not a parsed org.json object.
	 */
	private String jsonObject;
	/**
	 * An int that is 0 until set.
	 */
	private int flags;
	private String pad;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public String getJsonObject() {
		return jsonObject;
	}

	public void setJsonObject(String jsonObject) {
		this.jsonObject = jsonObject;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public String getPad() {
		return pad;
	}

	public void setPad(String pad) {
		this.pad = pad;
	}
}
