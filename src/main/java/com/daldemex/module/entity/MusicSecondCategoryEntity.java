/*
 * Describes one sub-category of singles with an id, a name and a count, all kept as text in a
 * Serializable bean with plain accessors.
 */
package com.daldemex.module.entity;

/**
 * A sub-category of singles.
 */
public class MusicSecondCategoryEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String musicCategoryId;
	private String musicCategoryName;
	/**
	 * The count is a String, so a caller that compares or sums it has to parse it and handle null
	 * or non-numeric text.
	 */
	private String musicCategoryNum;

	public String getMusicCategoryId() {
		return musicCategoryId;
	}

	public void setMusicCategoryId(String musicCategoryId) {
		this.musicCategoryId = musicCategoryId;
	}

	public String getMusicCategoryName() {
		return musicCategoryName;
	}

	public void setMusicCategoryName(String musicCategoryName) {
		this.musicCategoryName = musicCategoryName;
	}

	public String getMusicCategoryNum() {
		return musicCategoryNum;
	}

	public void setMusicCategoryNum(String musicCategoryNum) {
		this.musicCategoryNum = musicCategoryNum;
	}
}
