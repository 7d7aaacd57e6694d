/*
 * Holds one composer's id, Chinese name, initial letter and short name behind plain getters and
 * setters. The xUtils @Id annotation marks composerId as the key column when the class is stored
 * through xUtils' database layer.
 */
package com.daldemex.module.entity;

import com.lidroid.xutils.db.annotation.Id;

public class ComposerEntity {
	/**
	 * 作曲家ID
	 */
	@Id(column="composerId")
	private String composerId;
	/**
	 * 作曲家中文名
	 */
	private String composerCname;

	/**
	 *首字母
	 */
	private String initials;
	/**
	 * 作者缩写
	 */
	private String composerShortCn;

	public String getComposerId() {
		return composerId;
	}

	public void setComposerId(String composerId) {
		this.composerId = composerId;
	}

	public String getComposerCname() {
		return composerCname;
	}

	public void setComposerCname(String composerCname) {
		this.composerCname = composerCname;
	}

	public String getInitials() {
		return initials;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}

	public String getComposerShortCn() {
		return composerShortCn;
	}

	public void setComposerShortCn(String composerShortCn) {
		this.composerShortCn = composerShortCn;
	}

}
