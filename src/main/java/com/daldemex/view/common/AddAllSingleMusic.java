/*
 * Fetches the signed-in user's whole song catalogue page by page on a worker thread and appends
 * each page to the player queue. go checks for a stored user and the static add flag, shows a
 * loading dialog, builds the auth query string with getparams, and hands off to saveData. saveData
 * posts one request for the range startNo..endNo, appends the songs, and calls itself while a full
 * page comes back. Results reach the UI only through the main-looper handler, using message codes
 * 1 to 5. startNo and endNo carry over between pages and between calls.
 */
package com.daldemex.view.common;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.NetworkUtility;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;

import java.util.List;

/**
 * 添加全部歌曲到播放列表
 *
 */
public class AddAllSingleMusic {
	private final static String TAG = "AddAllSingleMusic";
	private MyPlayerManager mpm = MyPlayerManager.getInstance();
	private SharePersistent share = SharePersistent.getInstance();
	
	/** 一次性添加歌曲个数 **/
	private final static int PAGE_SIZE = 101;
	/** 起始歌曲索引 **/
	private int startNo = 0;
	/** 结束歌曲索引 **/
	private int endNo = PAGE_SIZE;
	private boolean isClickCategory;
	private int listSize;
	private AlertDialog dialog;
	/**
	 * Static, so it is shared by every instance. It is true while a fetch runs and blocks a second
	 * go call until the run ends or fails.
	 */
	public static boolean add;
	private Context context;

	private String params;
	
	public AddAllSingleMusic(Context context) {
		this.context = context;
	}
	
	public void go(final String musicCategoryId, final String composerId, final String musicCategoryName, boolean isClickCategory) {
		this.isClickCategory = isClickCategory;
		
		//登录
		UserEntity user  = SQLite.queryUser();
		if (user == null) {
			add = false;
			ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
			return;
		}
		
		// The login check runs before this guard, so a missing user always gets the login dialog,
		// even while a run is active.
		if (add) return;
		dialog = ShowDialogUtils.showFullScreenLoading(context);
		 
		// Set before the thread starts, so a quick second tap already sees the run as active.
		add = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				params = getparams();
				if (params == null) {
					add = false;
					return;
				}
				
				try {
					saveData(params, musicCategoryId, composerId, musicCategoryName);
				} catch (Exception e) {
					Logger.e(TAG, "添加全曲库失败", e);
					add = false;
					handler.sendEmptyMessage(3);
				}
			}
		}).start();
	}
	
	/**
	 * Bound to the main looper so the worker thread can show toasts, dismiss the dialog and start
	 * playback on the UI thread. Codes: 1 play the given song, 2 finished, 3 failed, 4 progress
	 * count in obj, 5 ask the user to pick a category.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()){
		public void handleMessage(android.os.Message msg) {
			Bundle data = msg.getData();
			int what = msg.what;
			MusicSingleEntity tempMusic = null;
			switch (what) {
			case 1:
				tempMusic = (MusicSingleEntity)(data.getSerializable("entity"));
				mpm.player(tempMusic, -2);
				break;
			case 2:
				Toast.makeText(context, R.string.store_add_to_player, Toast.LENGTH_SHORT).show();
				//重置
				startNo = 0;
				// Restores the first-page range so the next go starts again from song 0.
				endNo = PAGE_SIZE;
				dialog.dismiss();
				break;
			case 3:
				Toast.makeText(context, "添加全曲库失败", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
				break;
			case 4:
				try {
					Toast.makeText(context, "已添加" + msg.obj + "首曲目", Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					int endNo = Integer.parseInt(String.valueOf(msg.obj));
					Toast.makeText(context, "已添加" + endNo + "首曲目", Toast.LENGTH_SHORT).show();
				}
				break;
			case 5:
				Toast.makeText(context, "请选择分类后添加", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
				break;
			default:
				break;
			}
		};
	};
	
	private void saveData(String params, String musicCategoryId, String composerId, String musicCategoryName) throws Exception{
		if(TextUtils.isEmpty(musicCategoryName)){
			musicCategoryName="全部";
		}
		// An empty name has just become "全部". When the user came from a category tap, the whole
		// catalogue is refused and code 5 asks for a category.
		if (isClickCategory && musicCategoryName.equals("全部")) {
			handler.sendEmptyMessage(5);
			add = false;
			return;
		}
		// Any list other than "推荐" needs a category or a composer id to filter by.
		if (TextUtils.isEmpty(musicCategoryId) && TextUtils.isEmpty(composerId) && !musicCategoryName.equals("推荐")) {
			handler.sendEmptyMessage(5);
			add = false;
			return;
		}
		if(isClickCategory){
			composerId = "";
		}
		String result;
		String query;
		if(musicCategoryName.equals("推荐")){
			// On the first page the range is startNo=0 and endNo=101. params already begins with
			// "?", so it is appended straight to the URL.
			query = params + "&positionType=2&dataType=2&startNo=" + startNo + "&endNo=" + endNo;
			result = NetworkUtility.post("https://shop.example/api/goods/recommend" + query, null);
		}else{
			query = params + "&startNo=" + startNo + "&endNo=" + endNo;
			if (!TextUtils.isEmpty(musicCategoryId)) {
				query += "&musicCategoryId=" + musicCategoryId;
			}
			if (!TextUtils.isEmpty(composerId)) {
				query = query + "&composerId=" + composerId;
			}
			result = NetworkUtility.post("https://shop.example/api/goods/getMusicList" + query, null);
		}
		
		List<MusicSingleEntity> list = JsonAPI.getMusicSingleList(result);
		if (list == null) {//获取数据失败
			add = false;
			handler.sendEmptyMessage(3);
			return;
		}
		
		// A page is queued before any progress is reported, so songs reach the player even if a
		// later page fails.
		mpm.addMusicAsc(list);
		int resultSize = list.size();
		
		listSize = list.size();
		//在线播放
		if (startNo == 0) {
			boolean isOnline = share.getBoolean(context, "STORE_IS_USER_ON_LINE_KEY", false);
			if (isOnline && !list.isEmpty()) {
				Message message = new Message();
				message.what = 1;
				Bundle bundle = new Bundle();
				bundle.putSerializable("entity", list.get(0));
				message.setData(bundle);
				handler.sendMessage(message);
			}
		}
		//进度提示
		handler.obtainMessage(4, startNo + resultSize).sendToTarget();
		// A full page of 101 moves the range on: 0..101 becomes 101..202, then another request is
		// made. A shorter page, including an empty one, ends the run with code 2.
		if (resultSize >= PAGE_SIZE) {
			startNo = endNo;
			endNo += PAGE_SIZE;
			saveData(params, musicCategoryId, composerId, musicCategoryName);
		} else {
			add = false;
			handler.sendEmptyMessage(2);
		}
	}
	
	/**
	 * 获得params
	 */
	private String getparams(){
		// Returns null when no user is stored. Otherwise it returns a query string that starts
		// with "?" and holds the device and user auth fields, with dataSort fixed at 6.
		String deviceType = DeviceUtils.getDeviceType();
		String deviceId = DeviceUtils.getDeviceId(context);
		UserEntity user = SQLite.queryUser();
		if (user != null) {
			StringBuilder params = new StringBuilder();
			// 全曲库
			params.append("?dataSort=" + 6);
			params.append("&deviceType=" + deviceType).append("&deviceId=" + deviceId);
			params.append("&authDeviceId=" +  user.getAuthDeviceId()).append("&userId=" + user.getUserId());
			params.append("&token=" + user.getToken());
			
			return params.toString();
		}
		return null;
	}
}
