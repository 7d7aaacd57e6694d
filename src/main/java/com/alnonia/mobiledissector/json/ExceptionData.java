/*
 * JSON object whose setters write message, level, type and stack trace, each string passed through
 * BasicHelper.checkParameter with its own bound; unlike the command classes it sets no "__type" or
 * timestamp.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionData extends JSONObject {
	public ExceptionData() {
		super();
	}

	public ExceptionData(String jsonString) throws JSONException {
		super(jsonString);
	}

	/**
	 * Message bound is 64 here, against 256 for the same "em" key in ErrorCommand.
	 */
	public void setMessage(String value) throws JSONException {
		this.put("em", BasicHelper
				.checkParameter(value, 64));
	}

	public void setLevel(String value) throws JSONException {
		this.put("el", BasicHelper
				.checkParameter(value, 32));
	}

	public void setType(String value) throws JSONException {
		this.put("et", BasicHelper
				.checkParameter(value, 128));
	}

	public void setStackTrace(String value) throws JSONException {
		this.put("st", BasicHelper
				.checkParameter(value, 1024));
	}

}
