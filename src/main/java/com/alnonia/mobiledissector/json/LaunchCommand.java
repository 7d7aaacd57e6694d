/*
 * JSON object for a record's launch entry, carrying device, OS, app, network and locale details,
 * custom slots and timestamps. String setters pass values through BasicHelper.checkParameter with
 * per-field bounds; int setters store values as given. Record locates this entry by "__type", sets
 * its send time and reads its occur time for the expiry check.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/*"di":"---", "dn":"---","mr":"---", "os":"---", "md":"---", "av":"---", "ac":"----", "rn":"---",
		"l":"---", "tz":"---","pl":2, "ha":1, "gy":1, "co":1, "cr":"---", "ro":1,
		"c1":"---", "c2":"---", "c3":"---", "c4":"---", "c5":"---", "jb":0, "ca":1, "gps":1, "pr":0,
		"__type":"launch:entity", "ch":"--", "sda":"---", "lda":"---", "da":"---"
*/
public class LaunchCommand extends JSONObject {
	
	public LaunchCommand(){
		try{
			// Type
			this.put("__type", "launch:entity");
			// "lda" records when this object was built, separate from the occur time "da" and the
			// send time "sda" that are set later.
			String dvd = BasicHelper.dateTimeFormat(new Date());
			// Date
			this.put("lda", dvd);
			// "pl" defaults to 2, and the jailbreak and proxy flags to 0; no setter in this class
			// changes them.
			this.put("pl",
					2);
			// Is Jail Break
			this.put("jb", 0);
			// Is Proxy
			this.put("pr", 0);
		}catch(JSONException e){
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}
	
	/**
	 * Parses existing JSON as is; the defaults from the other constructor are not added.
	 */
	public LaunchCommand(String jsonString) throws JSONException {
		super(jsonString);
	}
	
	// 设备ID
	public void setDeviceId(String value) throws JSONException {
		this.put("di", BasicHelper.checkParameter(
				value, 32));
	}

	// 设备名称
	public void setDeviceName(String value) throws JSONException {
		this.put("dn", BasicHelper
				.checkParameter(value, 64));
	}

	// 设备厂商
	public void setManufacturer(String value) throws JSONException {
		this.put("mr", BasicHelper
				.checkParameter(value, 64));
	}

	// 屏幕的分辨率
	public void setResolution(String value) throws JSONException {
		// Resolution has a bound of only 10, and timezone below only 3.
		this.put("rn", BasicHelper
				.checkParameter(value, 10));
	}
	
	// 陀螺仪
	public void setGyroscope(int value) throws JSONException {
		this.put("gy", value);
	}

	// 加速度计
	public void setAccelerometer(int value) throws JSONException {
		this.put("ha", value);
	}

	// 指南针
	public void setCompass(int value) throws JSONException {
		this.put("co", value);
	}

	// GPS
	public void setGPS(int value) throws JSONException {
		this.put("gps", value);
	}

	// Camera
	public void setCamera(int value) throws JSONException {
		this.put("ca", value);
	}

	// 操作系统名称
	public void setOSName(String value) throws JSONException {
		this.put("os", BasicHelper.checkParameter(
				value, 32));
	}

	// 机型
	public void setModName(String value) throws JSONException {
		this.put("md", BasicHelper.checkParameter(
				value, 64));
	}

	// 接入类型
	public void setAccess(String value) throws JSONException {
		this.put("ac", BasicHelper
				.checkParameter(value, 16));
	}

	// 是否越狱或根管理权限
	public void setIsRoot(int value) throws JSONException {
		this.put("ro", value);
	}

	// 应用程序APP版本号
	public void setAppVersion(String value) throws JSONException {
		this.put("av", BasicHelper
				.checkParameter(value, 32));
	}

	// 分发渠道编号
	public void setChannel(String value) throws JSONException {
		this.put("ch", BasicHelper
				.checkParameter(value, 64));
	}

	// 运营商
	public void setCarrier(String value) throws JSONException {
		this.put("cr", BasicHelper
				.checkParameter(value, 32));
	}

	// 语言区域标识
	public void setLanguage(String value) throws JSONException {
		this.put("l", BasicHelper
				.checkParameter(value, 16));
	}

	// 时区
	public void setTimezone(String value) throws JSONException {
		this.put("tz", BasicHelper
				.checkParameter(value, 3));
	}

	// 自定义Custom1~Custom5
	public void setCustomParameter(ArrayList<String> customers)
			throws JSONException {
		// A null list fills all five slots c1 to c5 with "-", so the keys are always present.
		if (customers == null) {
			for (int i = 1; i <= 5; i++) {
				this.put(new StringBuilder("c")
						.append(i).toString(), "-");
			}
			return;
		}

		int index = 1;
		// Copies at most the first five entries, each bounded at 64; for example a list of 7 fills
		// c1 to c5 and ignores the last two.
		while (index <= 5
				&& index <= customers.size()) {
			this.put(new StringBuilder("c")
					.append(index).toString(), BasicHelper.checkParameter(
					customers.get(index - 1),
					64));
			index++;
		}
		// Pads the remaining slots with "-"; with a 2-entry list, c3, c4 and c5 become "-".
		while (index <= 5) {
			this.put(new StringBuilder("c")
					.append(index).toString(), "-");
			index++;
		}
	}

	// 发送数据时的客户端时间
	public void setSendDate(Date date) throws JSONException {
		// Send date, stored under "sda"; Record.setRecordSendTime calls this on a copy and then
		// puts that copy back into the commands.
		String d = BasicHelper.dateTimeFormat(date);
		this.put("sda", d);
	}

	// 数据生成时的时间
	public void setOccurDate(Date date) throws JSONException {
		String d = BasicHelper.dateTimeFormat(date);
		this.put("da", d);
	}

	public Date getOccurDate() throws JSONException {
		String dateStr = this.getString("da");
		// Parses "da" back with BasicHelper.stringToDate; throws JSONException if setOccurDate
		// never ran, which Record.isExpired passes on.
		return BasicHelper.stringToDate(dateStr);
	}
	
}
