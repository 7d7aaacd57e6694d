/*
 * Groups the content of a paid video column into two lists: BigImgBean entries with guid, image
 * URL, time text, title and an int type, and TxtBean entries with a title and a brief. Both lists
 * are stored by reference and are null when unset.
 */
package com.daldemex.module.entity;

/**
 * A paid video column: its videos and texts.
 */
public class VideoEntity implements java.io.Serializable {
	private java.util.List<BigImgBean> bigImg;
	private java.util.List<TxtBean> txt;

	public java.util.List<BigImgBean> getBigImg() {
		return bigImg;
	}

	public void setBigImg(java.util.List<BigImgBean> bigImg) {
		this.bigImg = bigImg;
	}

	public java.util.List<TxtBean> getTxt() {
		return txt;
	}

	public void setTxt(java.util.List<TxtBean> txt) {
		this.txt = txt;
	}

	public static class BigImgBean implements java.io.Serializable {
		private String guid;
		private String imgUrl;
		/**
		 * The time is kept as text, so callers show or parse it as given.
		 */
		private String times;
		private String titles;
		/**
		 * An int tag per entry; the bean gives its values no meaning, and an unset entry reads 0.
		 */
		private int type;

		public String getGuid() {
			return guid;
		}

		public void setGuid(String guid) {
			this.guid = guid;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}

		public String getTimes() {
			return times;
		}

		public void setTimes(String times) {
			this.times = times;
		}

		public String getTitles() {
			return titles;
		}

		public void setTitles(String titles) {
			this.titles = titles;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
	/**
	 * Text entries are separate from the image list; nothing here pairs a TxtBean with a
	 * BigImgBean by index.
	 */
	public static class TxtBean implements java.io.Serializable {
		private String titles;
		private String briefs;

		public String getTitles() {
			return titles;
		}

		public void setTitles(String titles) {
			this.titles = titles;
		}

		public String getBriefs() {
			return briefs;
		}

		public void setBriefs(String briefs) {
			this.briefs = briefs;
		}
	}
}
