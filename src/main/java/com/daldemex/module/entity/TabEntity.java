/*
 * Holds five independent string values, each with a plain getter and setter and no checks. Nothing
 * here relates the fields to one another or gives them a default, so unset fields read as null.
 */
package com.daldemex.module.entity;

public class TabEntity {

	private String ygzvideo;
	private String ygdvideo;
	private String wzvideo;
	private String sovideo;
	private String wdvideo;

	public String getYgzvideo() {
		return ygzvideo;
	}

	public void setYgzvideo(String ygzvideo) {
		this.ygzvideo = ygzvideo;
	}

	public String getYgdvideo() {
		return ygdvideo;
	}

	public void setYgdvideo(String ygdvideo) {
		this.ygdvideo = ygdvideo;
	}

	public String getSovideo() {
		return sovideo;
	}

	public void setSovideo(String sovideo) {
		this.sovideo = sovideo;
	}

	public String getWzvideo() {
		return wzvideo;
	}

	public void setWzvideo(String wzvideo) {
		this.wzvideo = wzvideo;
	}

	public String getWdvideo() {
		return wdvideo;
	}

	public void setWdvideo(String wdvideo) {
		this.wdvideo = wdvideo;
	}

}
