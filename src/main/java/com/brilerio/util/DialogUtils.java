/*
 * Shows two bottom-anchored dialogs that span the display width, laid out from view_next_play and
 * view_more. Their buttons call back into the hosting activity, so nextPlay needs a
 * ClassicalDetailActivity2 as context and moreDialog a PlayHistoryActivity; any other context
 * throws ClassCastException on click. moreDialog's share button builds an item with the keys
 * doShare in ShareForWeixin reads: title, image_url, COLUMN, DetailURL and type.
 */
package com.brilerio.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.activity.ClassicalDetailActivity2;
import com.brilerio.activity.PlayHistoryActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogUtils {
	/**
	 * Link prefixes for the two shared page kinds; the item's video_album_id is appended to form
	 * DetailURL.
	 */
	private static final String CHAT_SHARE_URL = "http://m.share-site.example/dcy/clt/index.shtml?vida_id=";
	private static final String SHARE_URL = "http://m.share-site.example/dcy/gdyysx/index.shtml?vidaid=";

	/**
	 * 下一首播放对话框
	 *
	 * @param context
	 * @param jsonObject
	 */
	public static void nextPlay(final Context context,
								final JSONObject jsonObject) {
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setCanceledOnTouchOutside(true);
		// The content view is set after show(), since showing an AlertDialog installs its own
		// layout, which would replace one set earlier.
		dialog.show();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setContentView(R.layout.view_next_play);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams wlp = window.getAttributes();
		// Full display width, so the dialog spans the screen along the bottom.
		wlp.width = wm.getDefaultDisplay().getWidth();
		window.setAttributes(wlp);
		LinearLayout next_layout = (LinearLayout) window.findViewById(R.id.next_layout);
		TextView cancelTv = (TextView) window.findViewById(R.id.cancel_btn);
		next_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((ClassicalDetailActivity2) context)
						.setNextPlay(jsonObject);
				dialog.dismiss();
			}
		});
		cancelTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * more图标
	 *
	 * @param context
	 * @param jsonObject
	 */
	public static void moreDialog(final Context context,
								  final JSONObject jsonObject) {
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setContentView(R.layout.view_more);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.width = wm.getDefaultDisplay().getWidth();
		window.setAttributes(wlp);
		LinearLayout next_layout = (LinearLayout) window.findViewById(R.id.next_layout);
		LinearLayout share_layout = (LinearLayout) window.findViewById(R.id.share_layout);
		LinearLayout download_layout = (LinearLayout) window.findViewById(R.id.download_layout);

		ImageView downLoad_img = (ImageView) window.findViewById(R.id.download_img);
		TextView downLoadTv = (TextView) window.findViewById(R.id.download_tv);

		//type为4是音乐虫，3是古典音乐赏析
		final String type = jsonObject.optString("type");
		// Type "3" greys out and disables download, "4" enables it, and any other type leaves the
		// layout's defaults.
		if (type.equals("3")) {
			downLoad_img.setImageResource(R.drawable.layer_notdownload);
			downLoadTv.setTextColor(context.getResources().getColor(R.color.person_phone_color));
			// A disabled view delivers no clicks, so the download listener below never runs for
			// type 3.
			download_layout.setEnabled(false);
		} else if (type.equals("4")) {
			downLoad_img.setImageResource(R.drawable.layer_download);
			downLoadTv.setTextColor(context.getResources().getColor(R.color.black));
			download_layout.setEnabled(true);
		}
		TextView cancelTv = (TextView) window.findViewById(R.id.cancel_btn);

		next_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((PlayHistoryActivity) context)
						.setNextPlay(jsonObject);
				dialog.dismiss();
			}
		});


		share_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PlayHistoryActivity mActivity = (PlayHistoryActivity) context;
				try {
					JSONObject item = new JSONObject();
					// getString throws when the title is missing, so no item reaches the activity,
					// though the dialog still closes.
					item.put("title", jsonObject.getString("title"));
					item.put("image_url", jsonObject.optString("image_url"));
					String vida_id = jsonObject.optString("video_album_id");
					// For any other type, COLUMN and DetailURL are left out of the item.
					if (type.equals("3")) {
						item.put("COLUMN", "古典音乐赏析");
						item.put("DetailURL", SHARE_URL + vida_id);
					} else if (type.equals("4")) {
						item.put("COLUMN", "音乐虫聊天室");
						item.put("DetailURL", CHAT_SHARE_URL + vida_id);
					}
					// Type 2 selects the second title template in doShare.
					item.put("type", 2);
					mActivity.setShareItem(item);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				dialog.dismiss();
			}
		});


		download_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PlayHistoryActivity mActivity = (PlayHistoryActivity) context;
				// Receives the original JSON, not a rebuilt item.
				mActivity.downLoadMp3(jsonObject);
				dialog.dismiss();
			}
		});

		cancelTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
