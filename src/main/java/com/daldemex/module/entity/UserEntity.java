/*
 * Holds the signed-in store user: id, device id, token, nickname, photo URL and mobile, stored by
 * the xUtils DbUtils ORM in a table keyed by userId.
 */
package com.daldemex.module.entity;

/**
 * The signed-in store user, one row of the xUtils table (key userId).
 */
public class UserEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * userId is the primary key column, so saving a second entity with the same userId addresses
	 * the same row rather than adding one.
	 */
	@com.lidroid.xutils.db.annotation.Id(column = "userId")
	private String userId;
	private String authDeviceId;
	/**
	 * Kept as plain text alongside the profile fields and stored with them.
	 */
	private String token;
	private String nickName;
	private String urlPhoto;
	private String mobile;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAuthDeviceId() {
		return authDeviceId;
	}

	public void setAuthDeviceId(String authDeviceId) {
		this.authDeviceId = authDeviceId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUrlPhoto() {
		return urlPhoto;
	}

	public void setUrlPhoto(String urlPhoto) {
		this.urlPhoto = urlPhoto;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
