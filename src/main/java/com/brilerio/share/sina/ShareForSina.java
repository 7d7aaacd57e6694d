package com.brilerio.share.sina;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Sharing to Sina Weibo. Plain stand-in: the Weibo SDK is not part of this build, so the title
 * and link of the item go to the system's share sheet.
 */
public class ShareForSina {

	private final Context context;
	private final JSONObject shareItem;

	public ShareForSina(Context context, JSONObject shareItem) {
		this.context = context;
		this.shareItem = shareItem;
	}

	public void doShare() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, shareItem.optString("title") + " " + shareItem.optString("DetailURL"));
		Intent chooser = Intent.createChooser(send, "新浪微博");
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
