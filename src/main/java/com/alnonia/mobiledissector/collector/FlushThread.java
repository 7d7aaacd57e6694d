/*
 * Background worker for flush. While holding CacheLock, it asks the current policy to flush,
 * reports any exception through ExceptionSender and releases the lock in finally.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

public class FlushThread implements Runnable{
	Context _context;
	
	public FlushThread(Context context) {
		_context = context;
	}
	
	@Override
	public void run() {
		try {
			CacheLock.lock();
			PolicyManager.getCurrentPolicy(_context).flush(_context);
		} catch (Exception e) {
			new ExceptionSender(_context).handleError(e.getLocalizedMessage(), "ERROR", e, _context);
		} finally {
			CacheLock.unlock();
		}
	}
}
