/*
 * Carries one editor recommendation: the editor's id, avatar picture, name and profile text, each
 * held as a String behind plain getters and setters that do no checks.
 */
package com.daldemex.module.entity;

/**
 * 编辑推荐
 * 
 */
public class EditorEntity {
	/**
	 * 编者ID
	 */
	private String editorId;
	/**
	 * 编者头像
	 */
	private String editorPic;
	/**
	 * 编者
	 */
	private String editor;
	/**
	 *编者简介
	 */
	private String editorProfile;

	public String getEditorId() {
		return editorId;
	}

	public void setEditorId(String editorId) {
		this.editorId = editorId;
	}

	public String getEditorPic() {
		return editorPic;
	}

	public void setEditorPic(String editorPic) {
		this.editorPic = editorPic;
	}

	public String getEditor() {
		return editor;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}

	public String getEditorProfile() {
		return editorProfile;
	}

	public void setEditorProfile(String editorProfile) {
		this.editorProfile = editorProfile;
	}

}
