/*
 * Tracks timed events in memory. startEvent records the start data under a new id and returns that
 * id. endEvent later removes the entry, works out the elapsed whole seconds and stores a type 2
 * event command through WrapCache. The map and the id counter are static, so they are shared by
 * every caller in the process.
 */
package com.alnonia.mobiledissector.collector.event;

import android.content.Context;

import com.alnonia.mobiledissector.json.EventCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

/**
 * manage event info
 */
public final class EventManager {
	/**
	 * Created by the first startEvent; until then endEvent returns at once.
	 */
	private static HashMap<Integer, EventInfo> eventlist = null;
	/**
	 * Ids start at 1 and only grow, so startEvent never issues the -1 that EventThread uses as "no
	 * id".
	 */
	private static int eventId = 1;

	public static int startEvent(String action, String category, String label,
			int value) {
		EventInfo ei = new EventInfo();
		ei.setAction(action);
		ei.setCategory(category);
		ei.setLabel(label);
		ei.setStartTime(new Date());
		ei.setValue(value);

		if (eventlist == null) {
			eventlist = new HashMap<Integer, EventInfo>();
		}
		eventlist.put(eventId, ei);
		// Returns the current id and then increments it, e.g. the first call returns 1 and leaves
		// 2 for the next.
		return eventId++;
	}

	public static void endEvent(int eventId, Context context) {
		if (eventlist == null) {
			return;
		}
		// An unknown or already ended id gives null and returns without storing anything, so
		// ending the same event twice stores it only once.
		EventInfo ei = eventlist.get(eventId);
		if (ei == null) {
			return;
		}
		// remove from list
		eventlist.remove(eventId);
		EventCommand eventCommand = new EventCommand();
		try {
			eventCommand.setAction(ei.getAction());
			eventCommand.setCategory(ei.getCategory());
			eventCommand.setLabel(ei.getLabel());
			eventCommand.setValue(String.valueOf(ei.getValue()));
			eventCommand.setType(2);// timeEvent
			Date startTime = ei.getStartTime();
			Date endTime = new Date();
			long start = startTime.getTime();
			long end = endTime.getTime();
			// Dividing milliseconds by 1000 truncates, e.g. 2999 ms gives 2 seconds; a negative
			// difference, as after a clock change, is clamped to 0 on the next line.
			int eventDuration = (int) ((end - start) / 1000);
			eventDuration = eventDuration < 0 ? 0 : eventDuration;
			eventCommand.setDuration(eventDuration);
			WrapCache wc = new WrapCache(context);
			wc.addCommandInfo(eventCommand);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
	}
}
