package com.brilerio.share.tencent;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Sharing to Tencent Weibo. Plain stand-in: the Tencent Weibo SDK is not part of this build, so
 * the title and link of the item go to the system's share sheet.
 */
public class ShareForTencent {

	private final Context context;
	private final JSONObject shareItem;

	public ShareForTencent(Context context, JSONObject shareItem) {
		this.context = context;
		this.shareItem = shareItem;
	}

	public void doShare() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, shareItem.optString("title") + " " + shareItem.optString("DetailURL"));
		Intent chooser = Intent.createChooser(send, "腾讯微博");
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
