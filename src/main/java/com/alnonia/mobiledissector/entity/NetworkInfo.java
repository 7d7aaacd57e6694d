/*
 * Mutable holder for three network strings (access, access subtype and carrier), each null until
 * set and stored as given.
 */
package com.alnonia.mobiledissector.entity;

public class NetworkInfo {
	private String _access = null;
	private String _accessSubtype = null;
	/**
	 * OSInfo keeps a separate carrier field of its own.
	 */
	private String _carrier = null;

	public String getAccess() {
		return _access;
	}

	public void setAccess(String value) {
		this._access = value;
	}

	public String getAccessSubtype() {
		return _accessSubtype;
	}

	public void setAccessSubtype(String value) {
		this._accessSubtype = value;
	}

	public String getCarrier() {
		return _carrier;
	}

	public void setCarrier(String value) {
		this._carrier = value;
	}

}
