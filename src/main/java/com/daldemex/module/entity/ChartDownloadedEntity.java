/*
 * Holds one downloaded audio as a bean that the afinal ORM maps to the chart_downloaded table,
 * with pid as the primary key column; the other fields map by name and are set and read through
 * plain accessors.
 */
package com.daldemex.module.entity;

/**
 * A chat-room audio that is downloaded: an afinal row keyed by pid.
 */
@com.tsz.afinal.annotation.sqlite.Table(name = "chart_downloaded")
public class ChartDownloadedEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * pid is the row key, so saving two entities with the same pid addresses one row.
	 */
	@com.tsz.afinal.annotation.sqlite.Id(column = "pid")
	private String pid;
	private String title;
	private String url;
	private long downloadFlagId;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getDownloadFlagId() {
		return downloadFlagId;
	}

	public void setDownloadFlagId(long downloadFlagId) {
		this.downloadFlagId = downloadFlagId;
	}
}
