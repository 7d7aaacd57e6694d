/*
 * On LAUNCHING, queues a record for the previous session, resets per-session cache and starts a
 * new session id. It then stores a fresh launch command as the current command info. For every
 * command type it then posts that command info, but only while issend is false and the network is
 * available. SendSuccessProvider sets issend to true after a successful post.
 */
package com.alnonia.mobiledissector.sender.policy;

import android.content.Context;

import com.alnonia.mobiledissector.collector.provider.LaunchProvider;
import com.alnonia.mobiledissector.json.LaunchCommand;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

// 启动时缓存上个session的记录并更换session，如果网络允许且尚未发送，则发送当前缓存的数据。

public class LaunchingPolicy extends Policy {

	@Override
	public void execute(CommandType commandType, Context context) {
		try {

			if (commandType == CommandType.LAUNCHING) {
				// 将上个session中有记录的record进行缓存。
				saveLastRecord(context);
				// 更换sessionID
				changeSessionID(context);
				LaunchCommand command = LaunchProvider.generalLaunchCommand(context);
				new WrapCache(context).addCommandInfo(command);
			}
			// 发送功能
			WrapCache wrapCache = new WrapCache(context);
			// saveLastRecord resets issend to false through clearLastSession, so each launch gets
			// a send attempt.
			if (!wrapCache.readIsSend()) {
				// 发送前，首先判断网络是否可用，否则不发送任何数据
				if (!ConfigManager.networkIsAvailable(context)) {
					return;
				}
				// 发送当前缓存的CommandInfo
				sendCurrentRecord(context);
			}
		} catch (Exception e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
	}

	public static void changeSessionID(Context context) {
		String sessionID = BasicHelper.generalSessionID();
		new WrapCache(context).writeSessionID(sessionID);
	}

	public static void saveLastRecord(Context context) {
		WrapCache cache = new WrapCache(context);
		List<String> lastSessionRecords = cache.readAllRecords();
		if (lastSessionRecords == null) {
			lastSessionRecords = new ArrayList<String>();
		}
		// Trims the stored queue from its oldest end until the joined text is at most 500 * 1024 =
		// 512000 characters. The loop ends because each pass removes one entry, and an emptied
		// queue has its key removed, which gives size 0.
		while (cache.readRecordSize() > 500 * 1024) {
			cache.removeLastRecord();
		}
		Record record = LaunchProvider.generalLastRecord(context);
		// 保存到sharedpreference的allrecords属性中
		if (record != null) {
			cache.addToRecords(record.toString());
		}
		cache.clearLastSession();
	}

	@Override
	public int getPolicyType() {
		return 1;
	}

}
