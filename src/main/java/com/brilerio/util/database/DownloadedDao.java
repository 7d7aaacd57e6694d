/*
 * Plain Serializable row object that the afinal annotations map to the table chart_downloading; it
 * has only fields with getters and setters and no logic of its own.
 */
package com.brilerio.util.database;

/**
 * A chat-room audio that is downloading: an afinal row keyed by pid, with the DownloadManager id.
 */
@com.tsz.afinal.annotation.sqlite.Table(name = "chart_downloading")
public class DownloadedDao implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	@com.tsz.afinal.annotation.sqlite.Id(column = "pid")
	private String pid;
	private String title;
	private String url;
	private long downloadDaoId;
	private int status;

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

	public long getDownloadDaoId() {
		return downloadDaoId;
	}

	public void setDownloadDaoId(long downloadDaoId) {
		this.downloadDaoId = downloadDaoId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
