/*
 * Mutable holder for the outcome of one request, with payload fields of three kinds (JSON, text,
 * bitmap) beside the same-named fields that RequestData carries. There is only storage here:
 * nothing is checked and no field is filled in on its own.
 */
package com.brilerio.util.download.entity;

/**
 * What one download brought back: state 0 ok, -1 error, 8 time-out.
 */
public class ResultData {
	private int resultType;
	/**
	 * An int starts at 0, which the class comment calls ok, so a fresh ResultData reads as a
	 * success until setResultState is called.
	 */
	private int resultState;
	/**
	 * Spelled resultMassage in the field and both accessors; callers use that spelling.
	 */
	private String resultMassage;
	/**
	 * None of the payload fields is set by this class, so any of them a caller does not fill stays
	 * null.
	 */
	private org.json.JSONObject resultJson;
	private String resultText;
	private android.graphics.Bitmap resultImg;
	private String id;
	private String url;
	private int imgId;
	private android.view.View view;
	private int order;
	private String taskId;
	private String videoId;

	public int getResultType() {
		return resultType;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public int getResultState() {
		return resultState;
	}

	public void setResultState(int resultState) {
		this.resultState = resultState;
	}

	public String getResultMassage() {
		return resultMassage;
	}

	public void setResultMassage(String resultMassage) {
		this.resultMassage = resultMassage;
	}

	public org.json.JSONObject getResultJson() {
		return resultJson;
	}

	public void setResultJson(org.json.JSONObject resultJson) {
		this.resultJson = resultJson;
	}

	public String getResultText() {
		return resultText;
	}

	public void setResultText(String resultText) {
		this.resultText = resultText;
	}

	public android.graphics.Bitmap getResultImg() {
		return resultImg;
	}

	public void setResultImg(android.graphics.Bitmap resultImg) {
		this.resultImg = resultImg;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}

	public android.view.View getView() {
		return view;
	}

	public void setView(android.view.View view) {
		this.view = view;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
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
