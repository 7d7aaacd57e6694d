/*
 * Accepts every broadcast delivered to it and does nothing with it.
 */
package com.garlenia.chncpa.broadcastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class JpushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
