/*
 * Serializable holder for a paid audio column, filled through setters, with two static nested
 * beans for its list items. Every field is a String or a List, and each list stays null until it
 * is set.
 */
package com.daldemex.module.entity;

/**
 * A paid audio column: its tracks and its brief.
 */
public class ChargeAudioEntity implements java.io.Serializable {
	private String img;
	private String titles;
	private String info;
	/**
	 * Tracks of the column, one DataListBean each.
	 */
	private java.util.List<DataListBean> dataList;
	/**
	 * Items of the brief, each with its own img and titles, the same names the outer class uses.
	 */
	private java.util.List<DatabriefBean> databrief;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getTitles() {
		return titles;
	}

	public void setTitles(String titles) {
		this.titles = titles;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public java.util.List<DataListBean> getDataList() {
		return dataList;
	}

	public void setDataList(java.util.List<DataListBean> dataList) {
		this.dataList = dataList;
	}

	public java.util.List<DatabriefBean> getDatabrief() {
		return databrief;
	}

	public void setDatabrief(java.util.List<DatabriefBean> databrief) {
		this.databrief = databrief;
	}

	/**
	 * Static, so it holds no reference to an outer instance and serializes on its own.
	 */
	public static class DataListBean implements java.io.Serializable {
		private String guid;
		private String musicTitle;
		/**
		 * The duration comes as text, not as a number.
		 */
		private String time;
		/**
		 * A String, not a boolean; this class does not fix its values.
		 */
		private String isAudition;

		public String getGuid() {
			return guid;
		}

		public void setGuid(String guid) {
			this.guid = guid;
		}

		public String getMusicTitle() {
			return musicTitle;
		}

		public void setMusicTitle(String musicTitle) {
			this.musicTitle = musicTitle;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getIsAudition() {
			return isAudition;
		}

		public void setIsAudition(String isAudition) {
			this.isAudition = isAudition;
		}
	}
	public static class DatabriefBean implements java.io.Serializable {
		private String img;
		private String titles;

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getTitles() {
			return titles;
		}

		public void setTitles(String titles) {
			this.titles = titles;
		}
	}
}
