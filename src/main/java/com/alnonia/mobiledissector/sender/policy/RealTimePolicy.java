/*
 * Send policy type 2, in which every kind of command leads to an attempt to send the current
 * record while a network is available.
 */
package com.alnonia.mobiledissector.sender.policy;

import android.content.Context;

import com.alnonia.mobiledissector.collector.provider.LaunchProvider;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.TrackerLog;

// 实时发送：启动时与LaunchingPolicy一样更换session，之后每条命令缓存后立即发送当前记录。
public class RealTimePolicy extends Policy {
	@Override
	public void execute(CommandType commandType, Context context) {
		try {
			// saveLastRecord runs before changeSessionID, and the launch command is cached only
			// after both have succeeded.
			if (commandType == CommandType.LAUNCHING) {
				LaunchingPolicy.saveLastRecord(context);
				LaunchingPolicy.changeSessionID(context);
				new WrapCache(context).addCommandInfo(LaunchProvider.generalLaunchCommand(context));
			}
			// With no network nothing is sent this time, and the cached commands stay for a later
			// call.
			if (!ConfigManager.networkIsAvailable(context)) {
				return;
			}
			sendCurrentRecord(context);
		} catch (Exception e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
	}

	@Override
	public int getPolicyType() {
		return 2;
	}
}
