/*
 * JSON object holding per-session metadata under short keys; setters write string fields through
 * BasicHelper.checkParameter and ints as given, and Record stores it and re-parses it under
 * "header".
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * "sid":"---", "sn":-1, "sp":-1, "dur":-1, "ise":0, "ak":"---", "ss":0
 */
public class Header extends JSONObject {
	
	public Header() {
		super();
	}
	
	public Header(String jsonString) throws JSONException {
		super(jsonString);
	}
	
	// 会话ID
	public void setSessionId(String value) throws JSONException {
			this.put("sid", BasicHelper
					.checkParameter(value, 32));
	}
	
	/**
	 * Throws JSONException when no "sid" has been set.
	 */
	public String getSessionId() throws JSONException {
		return this.getString("sid");
	}
	
	/**
	 * Reads the "ss" key that setValuable writes as an int; throws JSONException if it is missing.
	 */
	public String getValuable() throws JSONException {
		return this.getString("ss");
	}

	// 当前消息流水号
	public void setSN(int value) throws JSONException {
		this.put("sn", value);
	}

	// 当前会话上传策略
	public void setPolicy(int value) throws JSONException {
		this.put("sp", value);
	}

	// 当前会话持续时间
	public void setDuration(int value) throws JSONException {
		this.put("dur", value);
	}

	// 当前会话是否已结束
	public void setIsEnd(int value) throws JSONException {
		this.put("ise", value);
	}
	
	// AppKey
	public void setAppKey(String value) throws JSONException {
		// App key is bounded at 36 through checkParameter.
		this.put("ak", BasicHelper
				.checkParameter(value, 36));
	}
	
	// 是否有价值 
	public void setValuable(int value) throws JSONException {
		this.put("ss", value);
	}

}
