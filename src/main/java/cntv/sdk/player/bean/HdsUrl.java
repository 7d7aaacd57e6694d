/*
 * Serializable holder for six HDS URL strings, each with its own getter and setter and each null
 * until set.
 */
package cntv.sdk.player.bean;

import java.io.Serializable;

public class HdsUrl implements Serializable {
	/**
	 * Fixing the version id keeps serialized instances readable across builds as long as this
	 * value is left unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String hds1;
	private String hds2;
	private String hds3;
	private String hds4;
	private String hds5;
	private String hds6;

	public String getHds1() {
		return hds1;
	}

	public String getHds2() {
		return hds2;
	}

	public String getHds3() {
		return hds3;
	}

	public String getHds4() {
		return hds4;
	}

	public String getHds5() {
		return hds5;
	}

	public String getHds6() {
		return hds6;
	}

	public void setHds1(String hds1) {
		this.hds1 = hds1;
	}

	public void setHds2(String hds2) {
		this.hds2 = hds2;
	}

	public void setHds3(String hds3) {
		this.hds3 = hds3;
	}

	public void setHds4(String hds4) {
		this.hds4 = hds4;
	}

	public void setHds5(String hds5) {
		this.hds5 = hds5;
	}

	public void setHds6(String hds6) {
		this.hds6 = hds6;
	}

}
