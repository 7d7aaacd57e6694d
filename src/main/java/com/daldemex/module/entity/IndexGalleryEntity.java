/*
 * Pairs one home-gallery image URL and a data id with the MusicPackageEntity it belongs to, in a
 * Serializable bean with plain accessors.
 */
package com.daldemex.module.entity;

/**
 * A gallery picture of the store home with its music package.
 */
public class IndexGalleryEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String imageUrl;
	private String dataId;
	/**
	 * Written along with this bean when serialized, so when non-null its type must be Serializable
	 * too.
	 */
	private MusicPackageEntity musicPackageModel;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public MusicPackageEntity getMusicPackageModel() {
		return musicPackageModel;
	}

	public void setMusicPackageModel(MusicPackageEntity musicPackageModel) {
		this.musicPackageModel = musicPackageModel;
	}
}
