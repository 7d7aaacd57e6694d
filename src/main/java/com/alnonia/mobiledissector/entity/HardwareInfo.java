/*
 * Mutable holder of device details: four strings that start as null and six int values that start
 * at 0, each read and written only through its own getter and setter with no checks.
 */
package com.alnonia.mobiledissector.entity;

public class HardwareInfo {
	private String _deviceId = null;
	private String _deviceName = null;
	private String _manufacturer = null;
	private String _resolution = null;
	/**
	 * The int fields take any value the caller passes; nothing here limits them to 0 or 1, and 0
	 * is what a reader sees if the setter never ran.
	 */
	private int _hasAccelerometer = 0;
	private int _hasGyroscope = 0;
	private int _hasCompass = 0;
	private int _hasGPS = 0;
	private int _cameraType = 0;
	/**
	 * Root status is also kept in OSInfo, so the two copies can differ if only one of them is set.
	 */
	private int _isRoot = 0;

	public int getHasAccelerometer() {
		return _hasAccelerometer;
	}

	public void setHasAccelerometer(int value) {
		this._hasAccelerometer = value;
	}

	public String getDeviceId() {
		return _deviceId;
	}

	public void setDeviceId(String value) {
		this._deviceId = value;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	public void setDeviceName(String value) {
		this._deviceName = value;
	}

	public String getResolution() {
		return _resolution;
	}

	public void setResolution(String value) {
		this._resolution = value;
	}

	public String getManufacturer() {
		return _manufacturer;
	}

	public void setManufacturer(String value) {
		this._manufacturer = value;
	}

	public int getHasGyroscope() {
		return _hasGyroscope;
	}

	public void setHasGyroscope(int value) {
		this._hasGyroscope = value;
	}

	public int getHasCompass() {
		return _hasCompass;
	}

	public void setHasCompass(int value) {
		this._hasCompass = value;
	}

	public int getHasGPS() {
		return _hasGPS;
	}

	public void setHasGPS(int value) {
		this._hasGPS = value;
	}

	public int getCameraType() {
		return _cameraType;
	}

	public void setCameraType(int value) {
		this._cameraType = value;
	}

	public int getIsRoot() {
		return _isRoot;
	}

	public void setIsRoot(int value) {
		this._isRoot = value;
	}

}
