/*
 * Adds or removes favourites on the server and mirrors each result into Config.collectMap. The
 * static helpers read that map to update an entity's isCollection. The constructor registers this
 * object as NetworkUtility's listener. Replies arrive in success or failure, tagged ADD_COLLECT or
 * DEL_COLLECT, and both reset the listener, as does every early exit. dataTypeAndId holds the last
 * request as "type-id" so success can tell which id to update. Outcomes go to OnCollectListener as
 * codes 1 to 4.
 */
package com.daldemex.view.common;

import android.content.Context;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.Config;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpListener;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.NetworkUtility;
import com.daldemex.module.listener.OnCollectListener;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 收藏
 *
 */
public class MyCollect implements HttpListener {
	private final static String TAG = "MyCollect";
	/**
	 * Passed to NetworkUtility.post and returned as callBackType, so success and failure can tell
	 * an add from a delete.
	 */
	private final static int ADD_COLLECT = 11111;
	private final static int DEL_COLLECT = 22222;
	
	/** 收藏成功 **/
	public final static int COLLECT_ADD_SUCCESS = 1;
	/** 收藏失败 **/
	public final static int COLLECT_ADD_FAILURE = 2;
	/** 取消成功 **/
	public final static int COLLECT_DEL_SUCCESS = 3;
	/** 取消失败 **/
	public final static int COLLECT_DEL_FAILURE = 4;
	
	
	/**
	 * Overwritten by each add or delete. A second request before the first reply arrives changes
	 * which id that reply updates.
	 */
	private String dataTypeAndId;
	private SharePersistent persistent;
	private OnCollectListener onCollectListener;
	private Context context;
	
	public MyCollect(Context context) {
		persistent = SharePersistent.getInstance();
		NetworkUtility.setListener(this);
		this.context = context;
	}
	
	/**
	 * 从collectMap中更新套餐收藏状态
	 * @param mp
	 */
	public static void changeMpStatus(MusicPackageEntity mp) {
		if (mp == null) return;
		
		// The map holds "1" after an add succeeds and "2" after a delete succeeds. A blank or
		// missing entry leaves the entity's own value unchanged.
		String isCollect = Config.collectMap.get(mp.getMusicPackageId());
		if (!StringUtils.isBlank(isCollect)) {
			mp.setIsCollection(isCollect);
		}
	}
	
	/**
	 * 从collectMap中更新单曲收藏状态
	 * @param ms
	 */
	public static void changeMsStatus(MusicSingleEntity ms) {
		if (ms == null) return;
		
		String isCollect = Config.collectMap.get(ms.getMusicId());
		if (!StringUtils.isBlank(isCollect)) {
			ms.setIsCollection(isCollect);
		}
	}

	/**
	 * 从collectMap中更新单曲收藏状态
	 * @param ms
	 */
	public static void changeMpStatus(MusicSingleEntity ms) {
		// Same lookup as changeMsStatus, keyed by the music id.
		if (ms == null) return;
		
		String isCollect = Config.collectMap.get(ms.getMusicId());
		if (!StringUtils.isBlank(isCollect)) {
			ms.setIsCollection(isCollect);
		}
	}
	
	/**
	 * 添加收藏
	 * @param dataType 收藏类型
	 * @param dataId	收藏对象ID
	 */
	public void addCollect(String dataType, String dataId) {
		if (!DeviceUtils.isNetworkAvailable(context)) {
			// The listener is reset on every early return, because no reply will arrive to reset
			// it.
			NetworkUtility.resetListener();
			showTips(R.string.store_no_network_tips);
			return;
		}
		
		//登录
		UserEntity user = SQLite.queryUser();
		if(user == null){
			NetworkUtility.resetListener();
			ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
			return;
		}
		
		// For example, dataType "1" and dataId "42" are stored as "1-42" for success to split.
		dataTypeAndId = dataType + "-" + dataId;
		HttpParams params = new HttpParams(context);
		params.put("dataType", dataType);
		params.put("dataId", dataId);
		NetworkUtility.post("https://shop.example/api/user/addCollection", params, ADD_COLLECT);
	}
	
	/**
	 * 取消收藏
	 * @param dataId 收藏类型与ID，以"-"连接
	 */
	public void delCollect(String dataId) {
		if (!DeviceUtils.isNetworkAvailable(context)) {
			NetworkUtility.resetListener();
			showTips(R.string.store_no_network_tips);
			return;
		}
		
		//登录
		UserEntity user  = SQLite.queryUser();
		if(user == null){
			NetworkUtility.resetListener();
			ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
			return;
		}
		// The argument is already in "type-id" form, for example "1-42". It is stored as-is and
		// also sent as contentList.
		dataTypeAndId = dataId;
		HttpParams params = new HttpParams(context);
		params.put("contentList", dataId);
		NetworkUtility.post("https://shop.example/api/user/delCollection", params, DEL_COLLECT);
	}
	
	@Override
	public void success(String result, int callBackType) {
		// Reset before anything else, so every reply path, including the early returns, gives up
		// the listener.
		NetworkUtility.resetListener();
		// 响应码
		String code = JsonAPI.getResultStatus(result);
		// Both codes delete the stored user before prompting. "100002" also sets a flag and shows
		// a different prompt.
		if ("100009".equals(code)) {
			SQLite.deleteAll(UserEntity.class);
			ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
			return;
		} else if ("100002".equals(code)) {
			SQLite.deleteAll(UserEntity.class);
			persistent.putBoolean(context, "STORE_IS_FROM_DIALOG", true);
			ShowDialogUtils.showUserTipsDialog(context, R.string.store_usertips_other_equipment, 11);
			return;
		} else if ("000003".equals(code)) {
			showTips(R.string.store_load_not_data);
			return;
		}
		
		// Split on "-": for "1-42", index 0 gives "1" and index 1 gives "42". Only the id is used
		// below.
		String dataType = dataTypeAndId.split("-")[0];
		String dataId = dataTypeAndId.split("-")[1];
		
		switch (callBackType) {
		case ADD_COLLECT:
			// "000004" is treated as a successful add. With no listener set, the code shows its
			// own toast instead.
			if ("000004".equals(code)) { // 已收藏
				Config.collectMap.put(dataId, "1");
				if (onCollectListener != null) {
					onCollectListener.onCallBack(COLLECT_ADD_SUCCESS);
				} else { // 如果onCollectListener不存在，就自己弹出提示
					showTips(R.string.store_has_collection_tips);
				}
			} else if ("000000".equals(code)) { // 添加成功
				Config.collectMap.put(dataId, "1");
				if (onCollectListener != null) {
					onCollectListener.onCallBack(COLLECT_ADD_SUCCESS);
				}
			} else {
				if (onCollectListener != null) {
					onCollectListener.onCallBack(COLLECT_ADD_FAILURE);
				}
				Logger.e(TAG, result);
			}
			break;
		case DEL_COLLECT:
			if ("000000".equals(code)) { // 取消成功
				// "2" marks the id as not collected for the static status helpers.
				Config.collectMap.put(dataId, "2");
				if (onCollectListener != null) {
					onCollectListener.onCallBack(COLLECT_DEL_SUCCESS);
				}
			} else {
				if (onCollectListener != null) {
					onCollectListener.onCallBack(COLLECT_DEL_FAILURE);
				}
				Logger.e(TAG, result);
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public void failure(int errorNo, String strMsg, int callBackType) {
		NetworkUtility.resetListener();
		// When the network is down, only a toast is shown and the listener is not called.
		if (!DeviceUtils.isNetworkAvailable(context)) {
			showTips(R.string.store_no_network_tips);
			return;
		}
		
		switch (callBackType) {
		case ADD_COLLECT:
			if (onCollectListener != null) {
				onCollectListener.onCallBack(COLLECT_ADD_FAILURE);
			}
			break;
		case DEL_COLLECT:
			if (onCollectListener != null) {
				onCollectListener.onCallBack(COLLECT_DEL_FAILURE);
			}
			break;
		default:
			break;
		}
		Logger.e(TAG, "callBackType=" + callBackType + "|exception=" + strMsg);
	}
	
	private void showTips(int strId) {
		Toast.makeText(context, strId, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 收藏事件
	 * @param onCollectListener
	 */
	public void setOnCollectListener(OnCollectListener onCollectListener) {
		// Without a listener, results are not reported back, apart from the toast shown for
		// "000004".
		this.onCollectListener = onCollectListener;
	}

}
