/*
 * Plain holder of one timed event: its action, category, label and integer value, plus the time
 * the event started. It stores and returns fields only and computes no duration itself.
 */
package com.alnonia.mobiledissector.collector.event;

import java.util.Date;

/**
 * A timed event between beginEvent and endEvent.
 */
public class EventInfo {
	private String action;
	private String category;
	private String label;
	private int value;
	/**
	 * This stays null until setStartTime is called; the end time is not kept here.
	 */
	private Date startTime;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
}
