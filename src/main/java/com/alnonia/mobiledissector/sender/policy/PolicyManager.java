package com.alnonia.mobiledissector.sender.policy;

import android.content.Context;

/**
 * Holds the send policy chosen by MobileAppTracker.setPolicy; until one is chosen, records are cached
 * and sent at launch (LaunchingPolicy, POLICY_CACHE).
 */
public class PolicyManager {
	private static Policy currentPolicy;

	public static synchronized Policy getCurrentPolicy(Context context) {
		if (currentPolicy == null) {
			currentPolicy = new LaunchingPolicy();
		}
		return currentPolicy;
	}

	public static synchronized void setCurrentPolicy(Policy policy) {
		currentPolicy = policy;
	}
}
