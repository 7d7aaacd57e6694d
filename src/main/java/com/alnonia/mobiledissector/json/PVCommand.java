/*
 * JSON object for one page view, tagged pv:entity with its creation time in "pda" by the
 * no-argument constructor.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/*"__type":"pv:entity", "pda":"---","pt":"---","pdu":-1*/
public class PVCommand extends JSONObject {
	
	public PVCommand(){
		try{
			this.put("__type", "pv:entity");
			String pda = BasicHelper.dateTimeFormat(new Date());
			this.put("pda", pda);
		}catch(JSONException e){
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}
	
	public PVCommand(String jsonString) throws JSONException {
		super(jsonString);
	}
	
	public String getTitle() throws JSONException{
		// Uses get(...).toString() so any stored type reads back as text; throws JSONException
		// when the key is missing.
		return this.get("pt").toString();
	}
	
	// 页面标题 
	public void setTitle(String value) throws JSONException {
		this.put("pt", BasicHelper.checkParameter(value,
				64));
	}
	
	public String getPageDuration() throws JSONException{
		// Returns the int set by setPageDuration as its decimal text, e.g. 15 becomes "15".
		return this.get("pdu").toString();
	}
	
	// 页面停留时间
	public void setPageDuration(int value) throws JSONException {
		this.put("pdu", value);
	}
}
