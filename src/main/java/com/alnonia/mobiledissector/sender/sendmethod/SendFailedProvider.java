package com.alnonia.mobiledissector.sender.sendmethod;

import android.content.Context;

import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.TrackerLog;

public class SendFailedProvider {
	private Context _context;

	public SendFailedProvider(Context context) {
		_context = context;
	}

	/**
	 * The record stays where it is (pending commands or the archive), and the send flag is cleared
	 * so that the policy tries again on the next occasion.
	 */
	public void sendFailed(String recordData) {
		new WrapCache(_context).writeIsSend(false);
		TrackerLog.d("GSTracker", "send failed, kept for retry");
	}
}
