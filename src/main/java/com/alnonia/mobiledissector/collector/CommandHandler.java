package com.alnonia.mobiledissector.collector;

import android.content.Context;

/**
 * Base of the handlers that put a command into the local cache: each one then lets the current send
 * policy act on its kind of command.
 */
public abstract class CommandHandler {
	public CommandHandler() {
	}

	public abstract void processPolicy(Context context);
}
