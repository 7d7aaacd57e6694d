/*
 * Reports failures of the tracker's own calls by passing the message and throwable to
 * ExceptionSender with type "ERROR". It does not take CacheLock.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.TrackerLog;

public class ExceptionThread implements Runnable {
	private String _message;
	private Throwable _exception;
	private Context _context;
	
    public ExceptionThread(Context context, String message, Throwable exception){
        _context = context;
    	this._message = message;
    	this._exception = exception;
    }

    public void run(){
        try {  
			handleError(_message, _exception, _context);
        } catch (Exception e) {
        	// If reporting fails, the failure is only logged. A failing ExceptionSender therefore
        	// does not start another report.
        	TrackerLog.e("GSTracker", e.getLocalizedMessage());
        }
    }
    
	private void handleError(String handlerName, Throwable exception, Context context) {
		ExceptionSender es = new ExceptionSender(context);
		es.handleError(handlerName, "ERROR", exception, context);
	}
}
