/*
 * JSON object describing one error; the no-argument constructor stamps it with type error:entity
 * and a formatted creation time, and setters then write fields under fixed short keys.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * "__type": "error:entity", "en": "----------", "st":
 * "-------------------------------", "ic": 0, "em": "----------", "rda":
 * "----------"
 */

public class ErrorCommand extends JSONObject {
	public ErrorCommand() {
		try {
			this.put("__type", "error:entity");
			// The "rda" time is taken once here, when the object is built, not when it is sent.
			String dvd = BasicHelper.dateTimeFormat(new Date());
			this.put("rda", dvd);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}

	/**
	 * Parses an existing error object as is; no type or timestamp is added on this path.
	 */
	public ErrorCommand(String jsonString) throws JSONException {
		super(jsonString);
	}

	// 错误类型
	public void setExceptionType(String value) throws JSONException {
		this.put("en",
				BasicHelper.checkParameter(value,
						128));
	}

	// 错误的堆栈信息
	public void setStackTrace(String value) throws JSONException {
		this.put("st",
				BasicHelper.checkParameter(value,
						1024));
	}

	// 是否被捕获
	public void setIsCaught(int value) throws JSONException {
		this.put("ic", value);
	}

	// 错误的描述信息
	public void setMessage(String value) throws JSONException {
		this.put("em", BasicHelper.checkParameter(
				value, 256));
	}
}
