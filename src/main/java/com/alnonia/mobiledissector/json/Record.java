/*
 * JSON object pairing a Header under "header" with a CommandInfo array under "commands". Getters
 * return freshly parsed copies, so changes must be written back. The launch entry in the commands
 * gives the record date for the 30-day expiry check and takes the send time; recordToJSON writes
 * each command with "__type" first.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Record extends JSONObject {

	public Record() {
		super();
	}

	public Record(String jsonString) throws JSONException {
		super(jsonString);
	}

	public void setHeader(Header header) {
		try {
			this.put("header", header);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}

	public void setCommands(CommandInfo command) {
		try {
			this.put("commands", command);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}

	// read header
	public Header getHeader() {
		Header header = null;
		try {
			// Parses a copy from the stored value's text; returns null and logs if "header" is
			// missing.
			header = new Header(this.get("header").toString());
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
		return header;
	}

	public String getSessionId() throws JSONException {
		Header header = this.getHeader();
		String sessionId = null;
		if (header != null) {
			sessionId = header.getSessionId();
		}
		return sessionId;
	}
	
	// read commands
	public CommandInfo getCommands() {
		CommandInfo ci = null;
		try {
			ci = new CommandInfo(this.get("commands").toString());
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
		return ci;
	}

	public void setRecordSendTime() throws JSONException {
		Date date = new Date();
		this.setRecordSendTime(date);
	}

	public void setRecordSendTime(Date date) throws JSONException {
		// Works on copies: sets the send date on the parsed launch entry, then rebuilds the array
		// without launch entries and appends the updated one, so the launch entry ends up last.
		CommandInfo ci = this.getCommands();
		LaunchCommand lc = ci.getLaunchCommand();
		if (lc != null) {
			lc.setSendDate(date);
			JSONArray newci = this.removeLaunchCommand(ci);
			newci.put(lc);
			this.remove("commands");
			this.put("commands", newci);
		}
	}

	public Date getRecordDate() throws JSONException {
		CommandInfo ci = this.getCommands();
		LaunchCommand lc = ci.getLaunchCommand();
		if (lc != null) {
			return lc.getOccurDate();
		} else {
			return null;
		}
	}

	// expired after 30 days
	public boolean isExpired() throws JSONException {
		Date now = new Date();
		Date recordDate = this.getRecordDate();
		// Records without a launch entry never expire.
		if (recordDate == null) {
			return false;
		}
		// Elapsed whole seconds; 2592000 is 30 days of 86400 seconds. A record dated 31 days ago
		// gives 2678400, so it counts as expired.
		int second = (int) ((now.getTime() - recordDate.getTime()) / 1000);
		if (second <= 2592000L) {
			return false;
		} else {
			return true;
		}
	}
	
	public String recordToJSON() {
		String record = "";
		try {
			StringBuilder result = new StringBuilder("{");
			String header = "\"header\":" + this.get("header").toString() + ",";
			result.append(header);

			// Commands are re-parsed so that JSONObjectToString's removal of "__type" touches only
			// the copy, not this record.
			CommandInfo ci = new CommandInfo(this.get("commands").toString());
			result.append("\"commands\":[");
			for (int i = 0; i < ci.length(); i++) {
				if (i > 0) {
					result.append(",");
				}
				result.append(this.JSONObjectToString((JSONObject) ci.get(i)));
			}
			result.append("]").append("}");
			record = result.toString();
		} catch (JSONException e) {
			// On any JSON error, falls back to the default serialization, with keys in whatever
			// order JSONObject emits.
			record = this.toString();
		}
		return record;
	}

	// puts "__type" first in the serialized object
	private String JSONObjectToString(JSONObject object) {
		String result = "";
		try {
			String type = object.getString("__type");
			// Removes the key from the passed object itself, then splices it back as the first
			// member by replacing the opening brace; e.g. {"pt":"x"} typed pv:entity becomes
			// {"__type":"pv:entity","pt":"x"}.
			object.remove("__type");
			result = "{" + "\"" + "__type" + "\"" + ":"
					+ "\"" + type + "\"" + ","
					+ object.toString().substring(1);
		} catch (JSONException e) {
			result = object.toString();
		}
		return result;
	}

	private JSONArray removeLaunchCommand(JSONArray ci) throws JSONException {
		JSONArray nci = new JSONArray();
		String type = "";
		int length = ci.length();
		JSONObject obj;
		if (ci == null) {
			return nci;
		}
		for (int i = 0; i < length; i++) {
			obj = (JSONObject) ci.get(i);
			type = obj.getString("__type");
			if (!type.equals("launch:entity")) {
				nci.put(ci.get(i));
			}
		}
		return nci;
	}

}
