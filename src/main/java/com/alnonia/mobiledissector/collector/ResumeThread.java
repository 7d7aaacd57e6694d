/*
 * Background worker for onResume. While holding CacheLock, it bumps the stored PV counter and
 * opens the page in SessionManager. When that opening starts a session, it applies LaunchHandler's
 * policy. It reports exceptions through ExceptionSender.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

public class ResumeThread implements Runnable {
	private Context _context;

	public ResumeThread(Context context) {
		_context = context;
	}

	public void run() {
		try {
			CacheLock.lock();
			WrapCache wl = new WrapCache(_context);
			// The counter increases on every resume, even when onPageOpen later returns false
			// because the page is already open.
			int pvNo = wl.readPVNumber();
			pvNo++;
			wl.writePVNumber(pvNo);

			// 添加起始PV
			SessionManager sm = SessionManager.getInstance();
			boolean isSessionStart = sm.onPageOpen(_context);
			// onPageOpen returns true for the first page opened in the process. It also returns
			// true when the app becomes visible again more than 1800000 ms (30 minutes) after its
			// last page closed.
			if (isSessionStart) {
				LaunchHandler launch = new LaunchHandler();
				launch.processPolicy(_context);
			}
		} catch (Exception e) {
			new ExceptionSender(_context).handleError(e.getLocalizedMessage(), "ERROR", e, _context);
		} finally {
			CacheLock.unlock();
		}
	}
}
