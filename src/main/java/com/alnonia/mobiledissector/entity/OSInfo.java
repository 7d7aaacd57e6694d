/*
 * Mutable holder for operating-system and locale details as six strings plus one int, with plain
 * getters and setters that store values unchanged.
 */
package com.alnonia.mobiledissector.entity;

public class OSInfo {
	private String _osName = null;
	private String _modName = null;
	private String _accessType = null;
	private String _timezone = null;
	private String _language = null;
	/**
	 * Carrier here and in NetworkInfo are independent fields; setting one does not update the
	 * other.
	 */
	private String _carrier = null;
	/**
	 * Starts at 0; like the same-named field in HardwareInfo it accepts any int.
	 */
	private int _isRoot = 0;

	public String getOSName() {
		return _osName;
	}

	public void setOSName(String value) {
		this._osName = value;
	}

	public String getModName() {
		return _modName;
	}

	public void setModName(String value) {
		this._modName = value;
	}

	public String getAccessType() {
		return _accessType;
	}

	public void setAccessType(String value) {
		this._accessType = value;
	}

	public String getTimezone() {
		return _timezone;
	}

	public void setTimezone(String value) {
		this._timezone = value;
	}

	public String getLanguage() {
		return _language;
	}

	public void setLanguage(String value) {
		this._language = value;
	}

	public String getCarrier() {
		return _carrier;
	}

	public void setCarrier(String value) {
		this._carrier = value;
	}

	public int getIsRoot() {
		return _isRoot;
	}

	public void setIsRoot(int value) {
		this._isRoot = value;
	}
}
