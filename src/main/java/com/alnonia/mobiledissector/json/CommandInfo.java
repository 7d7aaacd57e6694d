/*
 * JSON array of command objects tagged by "__type", with a lookup for the launch entry.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.TrackerLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommandInfo extends JSONArray {

	public CommandInfo() {
		super();
	}

	public CommandInfo(String jsonString) throws JSONException {
		super(jsonString);
	}

	/**
	 * Returns a new LaunchCommand parsed from the first element typed launch:entity, so edits to
	 * it leave this array unchanged; null if none matches or if an element lacking "__type" comes
	 * first, which is logged.
	 */
	public LaunchCommand getLaunchCommand() {
		LaunchCommand lc = null;
		try {
			JSONObject obj = null;
			String type = "";
			for (int i = 0; i < this.length(); i++) {
				obj = (JSONObject) this.get(i);
				type = obj.getString("__type");
				if (type.equals("launch:entity")) {
					lc = new LaunchCommand(obj.toString());
					break;
				}
			}
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
		return lc;
	}
}
