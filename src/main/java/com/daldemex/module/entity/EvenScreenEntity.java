/*
 * Holds the name of one second-level filter as a single String property.
 */
package com.daldemex.module.entity;

/**
 * 二级筛选条件
 * 
 * 
 */
public class EvenScreenEntity {

	/**
	 * 二级筛选名称
	 */
	private String Screen;

	public String getScreen() {
		return Screen;
	}

	public void setScreen(String screen) {
		Screen = screen;
	}

}
