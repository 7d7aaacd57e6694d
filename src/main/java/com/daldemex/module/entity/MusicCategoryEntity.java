/*
 * Models a first-level music category with its id, name and code, a list of second-level
 * categories and a selection flag for the UI, all through plain accessors.
 */
package com.daldemex.module.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐一级分类
 * 
 * 
 */
public class MusicCategoryEntity {

	/**
	 * 一级分类ID
	 */
	private String musicCategoryId;
	/**
	 * 一级分类名称
	 */
	private String musicCategoryName;
	/**
	 * 音乐分类编码
	 */
	private String musicCategoryNum;
	
	/**
	 * selected starts false and changes only through setSelected.
	 */
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * 二级分类
	 */
	private List<MusicSecondCategoryEntity> secondCategoryList = new ArrayList<MusicSecondCategoryEntity>();

	/**
	 * 是否被选中
	 */
	private boolean selected;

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

	/**
	 * Returns the field itself, so a caller's edits change this entity. The list starts as an
	 * empty ArrayList and is null only after setSecondCategoryList(null).
	 */
	public List<MusicSecondCategoryEntity> getSecondCategoryList() {
		return secondCategoryList;
	}

	public void setSecondCategoryList(
			List<MusicSecondCategoryEntity> secondCategoryList) {
		this.secondCategoryList = secondCategoryList;
	}
}
