/*
 * Groups a cart's contents by kind: single tracks, music packages and service entries, alongside
 * an account and a description. The three lists start as empty ArrayLists, so a fresh instance
 * returns empty lists rather than null. ZhuanzengEntity holds one of these as its cart content.
 */
package com.daldemex.module.entity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartQueryEntity {
	private String account;
	private String carDesc;
	private List<MusicSingleEntity> musicList = new ArrayList<MusicSingleEntity>();
	private List<MusicPackageEntity> musicPackageList = new ArrayList<MusicPackageEntity>();
	private List<ServiceEntity> musicServiceList = new ArrayList<ServiceEntity>();

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getCarDesc() {
		return carDesc;
	}

	public void setCarDesc(String carDesc) {
		this.carDesc = carDesc;
	}

	public List<MusicSingleEntity> getMusicList() {
		return musicList;
	}

	/**
	 * Replaces the list reference as given, so passing null makes getMusicList return null
	 * afterwards; the other two list setters behave the same way.
	 */
	public void setMusicList(List<MusicSingleEntity> musicList) {
		this.musicList = musicList;
	}

	public List<MusicPackageEntity> getMusicPackageList() {
		return musicPackageList;
	}

	public void setMusicPackageList(List<MusicPackageEntity> musicPackageList) {
		this.musicPackageList = musicPackageList;
	}

	public List<ServiceEntity> getMusicServiceList() {
		return musicServiceList;
	}

	public void setMusicServiceList(List<ServiceEntity> musicServiceList) {
		this.musicServiceList = musicServiceList;
	}

}
