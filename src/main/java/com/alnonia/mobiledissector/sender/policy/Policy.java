/*
 * Base for send policies: subclasses implement execute and getPolicyType and share the two send
 * helpers. sendCurrentRecord wraps the cached command info with a fresh header into a Record and
 * hands it to Sender. flush prefers that current command info and otherwise posts the oldest
 * queued record; SendSuccessProvider then moves on to the rest of the queue after each success.
 */
package com.alnonia.mobiledissector.sender.policy;

import android.content.Context;

import com.alnonia.mobiledissector.collector.provider.HeaderProvider;
import com.alnonia.mobiledissector.json.CommandInfo;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.Sender;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.List;

public abstract class Policy {
	// 抽象方法，不同的实现子类，执行不同的逻辑
	public abstract void execute(CommandType commandType, Context context);

	public abstract int getPolicyType();

	protected void sendCurrentRecord(Context context) {
		CommandInfo cmdInfo = new WrapCache(context).readCommandInfo();
		if (cmdInfo == null) {
			return;
		}
		Record selfRecord = new Record();
		selfRecord.setCommands(cmdInfo);
		selfRecord.setHeader(HeaderProvider.getHeader(context));
		new Sender(context).sendRecord(selfRecord);
	}

	// 发送当前缓存的记录或者将历史的record取一条发送
	public void flush(Context context) {
		try {
			WrapCache cache = new WrapCache(context);
			CommandInfo info = cache.readCommandInfo();
			if (info != null)
				sendCurrentRecord(context);
			else {
				List<String> allRecords = cache.readAllRecords();
				if (allRecords != null) {
					try {
						// Only index 0 is sent here; a record that fails to parse is only logged.
						new Sender(context).sendRecord(new Record(allRecords.get(0)));
					} catch (Exception e) {
						TrackerLog.e("GSTracker", e.getMessage());
					}
				} else {
					return;
				}
			}

		} catch (Exception e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
	}
}
