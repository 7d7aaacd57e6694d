/*
 * Background worker for trackError. While holding CacheLock, it records the error through
 * ErrorHandler and then applies the current policy to it. Any exception in either step is reported
 * through ExceptionSender, and the finally block releases the lock.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

public class ErrorThread implements Runnable {
	private String _message;
	private Throwable _exception;
	private int _isCaught;
	private Context _context;
	
    public ErrorThread(Context context, String message, Throwable exception, int isCaught){
        _context = context;
    	this._message = message;
    	this._exception = exception;
    	this._isCaught = isCaught;
    }

    public void run(){
        try { 
        	CacheLock.lock();
    		ErrorHandler collector = new ErrorHandler();
    		collector.handleError(_message, _exception, _isCaught, _context);
    		collector.processPolicy(_context);
        } catch (Exception e) {
            new ExceptionSender(_context).handleError(e.getLocalizedMessage(), "ERROR", e, _context);
        }finally{
        	// Runs on every exit path, including a failed record or policy step, so later
        	// collector threads are not blocked.
        	CacheLock.unlock();
        }
    }
}
