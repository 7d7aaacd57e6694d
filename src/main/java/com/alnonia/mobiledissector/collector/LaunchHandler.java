package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.util.CommandType;

/**
 * A new session started: the current policy archives the last session, changes the session ID and
 * queues the launch command.
 */
public class LaunchHandler extends CommandHandler {
	@Override
	public void processPolicy(Context context) {
		PolicyManager.getCurrentPolicy(context).execute(CommandType.LAUNCHING, context);
	}
}
