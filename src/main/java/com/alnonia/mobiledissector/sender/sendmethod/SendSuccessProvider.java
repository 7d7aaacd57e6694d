/*
 * Handles a 200 response for a record. It marks issend true, removes the sent data from the store,
 * then posts the next queued record and retries every cached tracker exception. That next post
 * comes back here when it succeeds, so the queue drains one record per successful round trip.
 */
package com.alnonia.mobiledissector.sender.sendmethod;

import android.content.Context;

import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class SendSuccessProvider {
	private Context _context;

	public SendSuccessProvider(Context context) {
		_context = context;
	}

	public void sendSuccess(String recordData) {
		WrapCache cache = new WrapCache(_context);
		cache.writeIsSend(true);
		List<String> result = cache.readAllRecords();
		if (result == null) {
			// 清除CommandInfo
			cache.removeKey("commandinfo");
		} else {
			// A queued record with the same session id as the sent one counts as the sent item and
			// is removed. No match means the post was the current command info, which is cleared.
			int where = recordsContains(result, recordData);
			if (where > -1) {
				result.remove(where);
				if (result.size() > 0) {
					cache.writeAllRecords(result);
				} else {
					cache.removeKey("allrecord");
				}
			} else {
				cache.removeKey("commandinfo");
			}
		}
		result = cache.readAllRecords();
		if (result != null) {
			try {
				new Sender(_context).sendRecord(new Record(result.get(0)));
			} catch (Exception e) {
				TrackerLog.e("GSTracker", e.getMessage());
			}
		}
		ArrayList<String> exceptionList = cache.readTrackerException();
		if (exceptionList.size() > 0) {
			new ExceptionSender(_context).send(exceptionList);
		}
	}

	/**
	 * Returns the index of the first stored record that shares the sent record's session id.
	 * Returns -1 when none matches or when any record fails to parse.
	 */
	private int recordsContains(List<String> records, String r) {
		try {
			Record src = new Record(r);
			for (int i = 0; i < records.size(); i++) {
				Record rec = new Record(records.get(i));
				if (rec.getSessionId().equals(src.getSessionId())) {
					return i;
				}
			}
		} catch (Exception e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
		return -1;
	}
}
