/*
 * Keeps tracker state as strings through AppPreferences. JSON objects are saved with toString and
 * rebuilt through their string constructors, while the record queue and the tracker exceptions are
 * each joined into one string with the "|*|" separator. The JSON and record readers return null
 * when nothing is stored, readTrackerException returns an empty list, and readSessionID generates
 * and saves a new id. New records are added to the end of the queue, and removeLastRecord takes
 * them off the front.
 */
package com.alnonia.mobiledissector.sender.localstorage;

import android.content.Context;

import com.alnonia.mobiledissector.json.CommandInfo;
import com.alnonia.mobiledissector.json.Header;
import com.alnonia.mobiledissector.json.LaunchCommand;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 缓存辅助类，将数据对象json化存至SharedPreferences
public class WrapCache {
	private AppPreferences cache;

	public WrapCache(Context context) {
		cache = new AppPreferences(context);
	}

	public void writeLaunchInfo(LaunchCommand info) {
		if (info != null) {
			cache.write("launchinfo", info.toString());
		}
	}

	/**
	 * Returns null both when no launch info is stored and when the stored text fails to parse as
	 * JSON; the parse error is only logged.
	 */
	public LaunchCommand readLuanchInfo() {
		String info = cache.read("launchinfo", "");
		LaunchCommand result = null;
		if (info != "") {
			try {
				result = new LaunchCommand(info);
			} catch (JSONException e) {
				TrackerLog.e("GSTracker", e.getMessage());
			}
		}
		return result;
	}

	public void writeHeader(Header header) {
		if (header != null) {
			cache.write("header", header.toString());
		}
	}

	public Header readHeader() {
		String info = cache.read("header", "");
		Header result = null;
		if (info != "") {
			try {
				result = new Header(info);
			} catch (JSONException e) {
				TrackerLog.e("GSTracker", e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Appends to the stored chain, so the first record is stored bare and later ones after a
	 * separator: adding "A" then "B" stores "A|*|B". A record that itself contains "|*|" would
	 * read back as several entries.
	 */
	public void addToRecords(String record) {
		if (record == null || record == "") {
			return;
		}
		String info = cache.read("allrecord", "");
		if (info != "") {
			info = new StringBuilder(info).append("|*|").append(record).toString();
		} else {
			info = record;
		}
		cache.write("allrecord", info);
	}

	public void addToRecords(Record record) {
		addToRecords(record.toString());
	}

	// 在发送成功后使用
	public void writeAllRecords(List<String> records) {
		if (records == null) {
			return;
		} else {
			StringBuilder sb = new StringBuilder();
			int size = records.size();
			for (int i = 0; i < size; i++) {
				sb.append(records.get(i));
				sb.append("|*|");
			}
			// Drops the separator appended after the last element, so ["A","B"] is built as
			// "A|*|B|*|" and stored as "A|*|B".
			sb.delete(sb.length() - 3, sb.length());
			cache.write("allrecord", sb.toString());
		}
	}

	public List<String> readAllRecords() {
		String str = cache.read("allrecord", "");
		if (str != "") {
			// split takes a regex, so the pipes and the star are escaped to match the literal
			// separator.
			return BasicHelper.trans(str.split("\\|\\*\\|"));
		} else {
			return null;
		}
	}

	// 发送队列一般需要控制队列里存储的record条数，当发送记录大量堆在发送队列时候使用，移除最早的一条record。
	public void removeLastRecord() {
		// Takes index 0, the entry stored first. When it was the only entry, the key is removed
		// instead of writing an empty list back.
		List<String> records = readAllRecords();
		if (records != null) {
			records.remove(0);
			if (records.isEmpty()) {
				cache.remove("allrecord");
			} else {
				writeAllRecords(records);
			}
		}
	}

	// 得到所有的record的大小 如果大于指定阈值 则需要调用removeLastRecord
	public int readRecordSize() {
		// Counts the characters of the joined string, separators included, not the number of
		// records.
		String str = cache.read("allrecord", "");
		return str.length();
	}

	public void addCommandInfo(JSONObject js) {
		if (js == null) {
			return;
		}
		String info = cache.read("commandinfo", "");
		CommandInfo cmd = null;
		if (info == "") {
			cmd = new CommandInfo();
		} else {
			try {
				cmd = new CommandInfo(info);
			} catch (JSONException e) {
				TrackerLog.e("GSTracker", e.getMessage());
			}
		}
		// Once the command info reports a length of 256 or more, new commands are dropped. A
		// stored value that fails to parse leaves cmd null, so the new command is also dropped and
		// nothing is written.
		if (cmd != null && cmd.length() >= 256)
			return;
		if (cmd != null) {
			cmd.put(js);
			cache.write("commandinfo", cmd.toString());
		}
	}

	public CommandInfo readCommandInfo() {
		String info = cache.read("commandinfo", "");
		CommandInfo result = null;
		if (info != "") {
			try {
				result = new CommandInfo(info);
			} catch (JSONException e) {
				TrackerLog.e("GSTracker", e.getMessage());
			}
		}
		return result;
	}

	public void writeSessionID(String sessionID) {
		if (sessionID != null && sessionID != "") {
			cache.write("sessionid", sessionID);
		} else {
			return;
		}
	}

	/**
	 * On first use, creates and persists a new session id, so later reads return the same id until
	 * writeSessionID replaces it.
	 */
	public String readSessionID() {
		String id = cache.read("sessionid", "");
		if (id == "") {
			id = BasicHelper.generalSessionID();
			writeSessionID(id);
		}
		return id;
	}

	public void addTrackerException(String exception) {
		String e = cache.read("trackerexception", "");
		if (e == "") {
			// The first entry is stored behind a "0" element: adding "X" to an empty store saves
			// "0|*|X", and readTrackerException then returns ["0", "X"].
			e = "0|*|" + exception;
		} else {
			e = new StringBuilder(e).append("|*|").append(exception).toString();
		}
		cache.write("trackerexception", e);
	}

	public void WriteAllTrackerException(List<String> exception) {
		if (exception == null) {
			return;
		} else {
			StringBuilder sb = new StringBuilder();
			int size = exception.size();
			for (int i = 0; i < size; i++) {
				sb.append(exception.get(i));
				sb.append("|*|");
			}
			sb.delete(sb.length() - 3, sb.length());
			cache.write("trackerexception", sb.toString());
		}
	}

	public ArrayList<String> readTrackerException() {
		ArrayList<String> result = new ArrayList<String>();
		String e = cache.read("trackerexception", "");
		if (!e.equals("")) {
			result = BasicHelper.trans(e.split("\\|\\*\\|"));
		}
		return result;
	}

	public void writeId(String id) {
		if (id != null && !id.equals("")) {
			cache.write("uniqueid", id);
		} else {
			return;
		}
	}

	public String readId() {
		return cache.read("uniqueid", "");
	}

	// 删除存储中指定的key值对象
	public void removeKey(String key) {
		cache.remove(key);
	}

	// 清除掉前一个session的缓存，
	public void clearLastSession() {
		cache.remove("commandinfo");
		cache.remove("sendnumber");
		writeIsSend(false);
		cache.remove("isvaluable");
		writePVNumber(1);
	}

	public void writeSendNumber(int sendNumber) {
		if (sendNumber >= 0)
			cache.write("sendnumber", String.valueOf(sendNumber));
	}

	public int readSendNumber() {
		return Integer.parseInt(cache.read("sendnumber", "0"));
	}

	public void writePVNumber(int number) {
		if (number >= 0)
			cache.write("pvnumber", String.valueOf(number));
	}

	public int readPVNumber() {
		return Integer.parseInt(cache.read("pvnumber", "0"));
	}
	
	public void writeIsValuable(boolean isValuable) {
		cache.write("isvaluable", String.valueOf(isValuable));
	}

	public boolean readIsValuable() {
		return Boolean.parseBoolean(cache.read("isvaluable", "false"));
	}

	public int getSendNumber() {
		// Returns the current counter and stores the next one, wrapping through the modulus. A
		// stored 999999 returns 999999 and saves 1000000; the next call returns 1000000 % 1000000
		// = 0 and saves 1.
		int sendNum = readSendNumber() % 1000000;
		writeSendNumber(sendNum + 1);
		return sendNum;
	}

	// 保证每次只发出session中第一个record，一旦这个record发送成功以后，其他的record才能被发送
	public void writeIsSend(boolean isSend) {
		cache.write("issend", String.valueOf(isSend));
	}

	public boolean readIsSend() {
		return Boolean.parseBoolean(cache.read("issend", "false"));
	}
	//保存最后一次错误信息
	public void writeExceptionStack(String exceptionStack){
		if(exceptionStack!=null){
			cache.write("lastexception", exceptionStack);
		}
	}
	//读取最后一次错误信息
	public String readExceptionStack(){
		return cache.read("lastexception", "");
	}
}
