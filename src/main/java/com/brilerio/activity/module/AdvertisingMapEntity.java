/*
 * Serializable bean holding an image address, a title and a link url. It has plain getters and
 * setters, and no field is checked or filled in.
 */
package com.brilerio.activity.module;

/**
 * An advertising picture of the old home screen.
 */
public class AdvertisingMapEntity implements java.io.Serializable {

	/**
	 * A fixed version id keeps serialized instances readable as long as the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;
	private String image;
	private String title;
	private String url;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
