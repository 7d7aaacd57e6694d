/*
 * Turns a Throwable into an ErrorCommand stored in WrapCache, then lets the current policy handle
 * CommandType.ERROR. ErrorThread calls handleError and then processPolicy while holding CacheLock.
 * A trace whose hash matches the last recorded one is skipped. onError separately installs
 * CrashHandler for uncaught exceptions.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.json.ErrorCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.CrashHandler;

import org.json.JSONException;

public class ErrorHandler extends CommandHandler { 
	
	@Override
	public void processPolicy(Context context) {
		PolicyManager.getCurrentPolicy(context).execute(CommandType.ERROR, context);
	}
	
	public void onError(Context context) {
		// 捕获其他产生的未捕获异常
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(context);
	}

	public void handleError(String handlerName, Throwable exception, int isCaughtOrNot, Context context) {

		// Builds a tab-separated table with one row per frame: file, class, method and line
		// number.
		StackTraceElement[] st = exception.getStackTrace();
		String lineSeparator = System.getProperty("line.separator");
		StringBuilder exceptionInfo = new StringBuilder();
		exceptionInfo.append("FileName\tClassName\t\tMethodName\tLineNumber" + lineSeparator);
		for (int i = 0; i < st.length; i++) {
			exceptionInfo.append(st[i].getFileName() + "\t");
			exceptionInfo.append(st[i].getClassName() + "\t");
			exceptionInfo.append(st[i].getMethodName() + "\t\t");
			exceptionInfo.append(st[i].getLineNumber() + "\t");
			exceptionInfo.append(lineSeparator);
		}

		// 与上次出现的错误信息进行比较
		WrapCache wc = new WrapCache(context);
		// The MD5 covers only the formatted frames, not the message or the exception type. The
		// same trace raised twice in a row is therefore stored once, even when the messages
		// differ.
		String curExceptionStack = BasicHelper.generalMD5(exceptionInfo.toString());
		if (curExceptionStack.equals(wc.readExceptionStack())) {
			return;
		}

		ErrorCommand errorCommand = new ErrorCommand();
		try {
			errorCommand.setExceptionType(exception.getClass().getName());
			errorCommand.setMessage(handlerName);
			errorCommand.setStackTrace(exceptionInfo.toString());
			errorCommand.setIsCaught(isCaughtOrNot);
			wc.addCommandInfo(errorCommand);
			// The hash is written only after addCommandInfo returns. A JSONException therefore
			// leaves the previous hash in place, and the next identical trace is still recorded.
			wc.writeExceptionStack(curExceptionStack);
		} catch (JSONException e) {
            new ExceptionSender(context).handleError(e.getLocalizedMessage(), "ERROR", e, context);
		}
	}
}
