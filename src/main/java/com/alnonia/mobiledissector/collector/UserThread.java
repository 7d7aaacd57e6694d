/*
 * Background worker for setUserId. While holding CacheLock, it passes the user ID to UserHandler
 * and then applies that handler's policy. It reports exceptions through ExceptionSender and
 * releases the lock in finally.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

public class UserThread implements Runnable {
	private String _user;
	private Context _context;

	public UserThread(Context context, String user) {
		_context = context;
		this._user = user;
	}

	public void run() {
		try {
			CacheLock.lock();
			UserHandler collector = new UserHandler();
			collector.handleUser(_context, _user);
			collector.processPolicy(_context);
		} catch (Exception e) {
			new ExceptionSender(_context).handleError(e.getLocalizedMessage(), "ERROR", e, _context);
		} finally {
			CacheLock.unlock();
		}
	}
}
