/*
 * Mutable holder for one request; only getters and setters, no checks.
 */
package com.brilerio.util.download.entity;

/**
 * What one download asks for: the address, the kind of data, the parser, the view to fill.
 */
public class RequestData {
	/**
	 * Created with each instance and has no setter, so callers add parameters through
	 * getParamList; Hashtable rejects null keys and values.
	 */
	private java.util.Hashtable<String, String> paramList = new java.util.Hashtable<String, String>();
	private int dataType;
	private String dataURL;
	/**
	 * Kept and handed back unchanged.
	 */
	private com.brilerio.util.parser.XmlHandler xmlParser;
	private int order;
	/**
	 * order, view, imgId, taskId and videoId also exist on ResultData under the same names.
	 */
	private android.view.View view;
	private int imgId;
	/**
	 * True unless a caller turns it off; the other flags and numbers start as false or 0, and the
	 * strings start as null.
	 */
	private boolean cache = true;
	private boolean maxPic;
	private String taskId;
	private String videoId;

	public java.util.Hashtable<String, String> getParamList() {
		return paramList;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getDataURL() {
		return dataURL;
	}

	public void setDataURL(String dataURL) {
		this.dataURL = dataURL;
	}

	public com.brilerio.util.parser.XmlHandler getXmlParser() {
		return xmlParser;
	}

	public void setXmlParser(com.brilerio.util.parser.XmlHandler xmlParser) {
		this.xmlParser = xmlParser;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public android.view.View getView() {
		return view;
	}

	public void setView(android.view.View view) {
		this.view = view;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}

	public boolean isCache() {
		return cache;
	}

	public void setCache(boolean cache) {
		this.cache = cache;
	}

	public boolean isMaxPic() {
		return maxPic;
	}

	public void setMaxPic(boolean maxPic) {
		this.maxPic = maxPic;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}
}
