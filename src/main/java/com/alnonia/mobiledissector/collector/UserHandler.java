/*
 * Wraps a user id in a UserCommand and appends it to the local cache through WrapCache.
 * processPolicy, called separately, tells the current send policy that a USER command arrived.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.json.UserCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.TrackerLog;

import org.json.JSONException;

/**
 * Queues the signed-in user (stored as the MD5 of the id) in the local cache.
 */
public class UserHandler extends CommandHandler {
	@Override
	public void processPolicy(Context context) {
		PolicyManager.getCurrentPolicy(context).execute(CommandType.USER, context);
	}

	public void handleUser(Context context, String user) {
		UserCommand userCommand = new UserCommand();
		try {
			userCommand.setUser(user);
			// Each call makes a new WrapCache from the given context. addCommandInfo is reached
			// only if setUser did not throw; otherwise the id is only logged as an error.
			new WrapCache(context).addCommandInfo(userCommand);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
	}
}
