/*
 * Turns one untimed event into an event command of type 1 and stores it through WrapCache, then
 * lets the current policy act on the stored event data. handleEvent and processPolicy are separate
 * calls; EventThread runs them in that order while holding CacheLock.
 */
package com.alnonia.mobiledissector.collector.event;

import android.content.Context;

import com.alnonia.mobiledissector.collector.CommandHandler;
import com.alnonia.mobiledissector.json.EventCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.Policy;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.TrackerLog;

import org.json.JSONException;

/**
 * Process event command
 */
public class EventHandler extends CommandHandler {

	public EventHandler() {
		super();
	}

	@Override
	public void processPolicy(Context context) {
		// The policy is fetched on every call rather than kept in the handler, so whatever
		// PolicyManager reports at that moment is the one executed.
		Policy policyManager = PolicyManager
				.getCurrentPolicy(context);
		policyManager.execute(CommandType.EVENT, context);
	}

	public void handleEvent(Context context, String action, String label,
			int value, String category) {
		EventCommand eventCommand = new EventCommand();
		try {
			eventCommand.setAction(action);
			eventCommand.setCategory(category);
			eventCommand.setLabel(label);
			// The value is stored as decimal text, e.g. 42 becomes "42".
			eventCommand.setValue(Integer.toString(value));
			// Type 1 marks a plain event; EventManager.endEvent writes type 2 for timed events.
			eventCommand.setType(1);
			WrapCache wc = new WrapCache(context);
			wc.addCommandInfo(eventCommand);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
	}
}
