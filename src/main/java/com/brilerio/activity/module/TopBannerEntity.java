package com.brilerio.activity.module;

/**
 * A top banner picture of the old home screen.
 */
public class TopBannerEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String image_url;

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
}
