/*
 * JSON object for a user entry, tagged user:entity with its creation time in "uda", whose user ID
 * is stored only as the result of BasicHelper.generalMD5.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *"uid":"---", "uda":"---", "__type":"user:entity"
 */

public class UserCommand extends JSONObject {
	
	public UserCommand(){
		try{
			this.put("__type", "user:entity");
			// 数据生成时的时间
			String uda = BasicHelper.dateTimeFormat(new Date());
			this.put("uda", uda);
		}catch(JSONException e){
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
	}

	// 用户标识(MD5)
	public void setUser(String value) throws JSONException {
		String md5 = BasicHelper.generalMD5(value);
		// Any result that is null or not 32 characters long is replaced by "-", so the raw value
		// is never stored.
		if(md5 == null || md5.length() != 32){
			this.put("uid", "-");
		}else{
			this.put("uid", md5);
		}
	}
	
}
