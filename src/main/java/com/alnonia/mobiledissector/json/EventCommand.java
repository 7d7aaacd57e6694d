/*
 * JSON object for one tracked event: the no-argument constructor tags it event:entity and stamps
 * its creation time, and setters add label, value, type, category, action and duration under short
 * keys.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * "__type":"event:entity", "va":"---", "eda":"---", "edu":0, "ty":0, "car":"---",
 * "ac":"---", "la":"---"
 */
public class EventCommand extends JSONObject {

	public EventCommand() {
		try {
			this.put("__type", "event:entity");
			String eda = BasicHelper.dateTimeFormat(new Date());
			this.put("eda", eda);
			// Duration defaults to 0 so the key is present even if setDuration is never called;
			// setDuration later overwrites it.
			this.put("edu",
					0);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}

	public EventCommand(String jsonString) throws JSONException {
		super(jsonString);
	}

	// 事件Label
	public void setLabel(String value) throws JSONException {

		this.put("la", BasicHelper.checkParameter(value,
				64));
	}

	// 事件Value
	public void setValue(String value) throws JSONException {

		// The value is bounded at 8 through checkParameter, far tighter than the 64 used for
		// label, category and action.
		this.put("va", BasicHelper.checkParameter(
				value, 8));

	}

	// 事件Type
	public void setType(int value) throws JSONException {

		this.put("ty", value);

	}

	// 事件Category
	public void setCategory(String value) throws JSONException {

		this.put("car", BasicHelper.checkParameter(
				value, 64));
	}

	// 事件Action
	public void setAction(String value) throws JSONException {

		this.put("ac", BasicHelper.checkParameter(
				value, 64));
	}

	// 事件持续时间
	public void setDuration(int value) throws JSONException {

		this.put("edu", value);
	}
}
