/*
 * Runs one event write as a Runnable: either a plain event built from the given fields or the end
 * of a timed event by id, followed by the policy step. Both happen while CacheLock is held. The
 * constructor used decides which path run takes.
 */
package com.alnonia.mobiledissector.collector.event;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

public class EventThread implements Runnable {

	private Context _context;
	private int _eventId = -1;
	/**
	 * The id constructor sets this to true and the field constructor sets it to false.
	 */
	private Boolean _isTimeEvent;
	private String _action;
	private String _label;
	private int _value;
	private String _category;

	public EventThread(Context context, int eventId) {
		_context = context;
		_eventId = eventId;
		_isTimeEvent = true;
	}

	public EventThread(Context context, String action, String category,
			String label, int value) {
		_context = context;
		_action = action;
		_label = label;
		_value = value;
		_category = category;
		_isTimeEvent = false;
	}

	public void run() {
		try {
			CacheLock.lock();
			EventHandler eventHandler = new EventHandler();
			// A time event whose id is still -1 falls through to handleEvent, whose fields are
			// then null or zero because that constructor set none of them.
			if (!_isTimeEvent || _eventId == -1) {
				eventHandler
						.handleEvent(_context, _action, _label, _value, _category);
			} else {
				EventManager.endEvent(_eventId, _context);
			}
			eventHandler.processPolicy(_context);
		} catch (Exception ex) {
			ExceptionSender es = new ExceptionSender(_context);
			// do nothing except report the exception
			es.handleError(ex.getLocalizedMessage(), "ERROR", ex, _context);
		} finally {
			// Unlocking in finally releases the lock even when the write or the policy step
			// throws.
			CacheLock.unlock();
		}
	}
}
