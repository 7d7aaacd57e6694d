/*
 * Background worker for onPause. While holding CacheLock, it closes the page in SessionManager,
 * stores a page-view command with the page's duration, and lets the current policy handle
 * CommandType.PVCHANGE. It reports exceptions through ExceptionSender.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.collector.provider.PVProvider;
import com.alnonia.mobiledissector.json.PVCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;
import com.alnonia.mobiledissector.util.CommandType;

public class PauseThread implements Runnable {
	private Context _context;
	private String _title;

	public PauseThread(Context context, String title) {
		_context = context;
		this._title = title;
	}

	public void run() {
		try {
			CacheLock.lock();
			SessionManager sm = SessionManager.getInstance();
			int pageDuration = sm.onPageClose(_context);
			// -1 means SessionManager has no open entry for this context. That happens after a
			// pause without a matching resume, or after a second pause. Nothing is recorded, and
			// the early return still runs finally, which unlocks.
			if (pageDuration == -1)
				return;
			WrapCache wl = new WrapCache(_context);
			PVProvider pp = new PVProvider(_context);

			// pageDuration is in whole seconds, because onPageClose divides the elapsed
			// milliseconds by 1000, so 2500 ms becomes 2.
			PVCommand pv = pp.getComplatePV(_title, pageDuration);
			if (pv != null)
				wl.addCommandInfo(pv);

			// Runs even when no PV command was built, so the policy still sees the page change.
			PolicyManager.getCurrentPolicy(_context).execute(CommandType.PVCHANGE, _context);
		} catch (Exception e) {
			new ExceptionSender(_context).handleError(e.getLocalizedMessage(), "ERROR", e, _context);
		} finally {
			CacheLock.unlock();
		}
	}
}
