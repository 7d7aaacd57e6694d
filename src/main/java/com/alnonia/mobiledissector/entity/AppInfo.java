/*
 * Mutable holder for an application version string and a channel string, both null until their
 * setters run.
 */
package com.alnonia.mobiledissector.entity;

public class AppInfo {
	private String _appVersion = null;
	private String _channel = null;

	public String getAppVersion() {
		return _appVersion;
	}

	public void setAppVersion(String value) {
		this._appVersion = value;
	}

	public String getChannel() {
		return _channel;
	}

	public void setChannel(String value) {
		this._channel = value;
	}
}
