/*
 * Queues one song's media file for download into a per-user folder and records the task locally.
 * The constructor creates a DownloadManager and starts DownloadService. musicDownload checks for a
 * user and storage permission, then checks whether a download record already exists. If not, it
 * asks RequestVDN for the media URL asynchronously. The callback saves the download record,
 * enqueues the request, and then writes the returned download id and the local path back to that
 * same record.
 */
package com.daldemex.view.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.activity.TabBarActivityGroup;
import com.brilerio.download.DownloadManager;
import com.brilerio.download.DownloadService;
import com.brilerio.util.database.DownloadSQLite;
import com.daldemex.AppPath;
import com.daldemex.module.entity.DownloadingEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.FileUtils;
import com.brilerio.util.MD5;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 下载单曲
 *
 */
public class MusicDownload {
	
	private Context mContext;
	private MyPlayerManager mpm;
	private DownloadManager mDownloadManager;
	/** 请求权限 **/
	public static final int REQUEST_PERMISSIONS = 1;
	
	public MusicDownload(Context context) {
		mpm = MyPlayerManager.getInstance();
		mContext = context;
		// 启动下载服务
		startDownloadService();
	}
	
	// 启动下载服务
	private void startDownloadService() {
		mDownloadManager = new DownloadManager(mContext.getContentResolver(), 
		          mContext.getPackageName());
		Intent intent = new Intent();
		intent.setClass(mContext, DownloadService.class);
		mContext.startService(intent);
	}
	
	@AfterPermissionGranted(REQUEST_PERMISSIONS)
	public void musicDownload(final MusicSingleEntity entity, final boolean isToast) {
		UserEntity user = SQLite.queryUser();
		// With no stored user the method returns silently. A user with a blank id gets the login
		// dialog instead.
		if (user == null) return;
		final String userId = user.getUserId();
		if (StringUtils.isBlank(userId)) {
			ShowDialogUtils.showUserTipsDialog(mContext, R.string.store_please_login_again, 1);
			return;
		}
		
		String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
		// The request below casts mContext to Activity, so a context that is not an Activity fails
		// on this path.
		if (EasyPermissions.hasPermissions(mContext, perms)) { // 已有权限
			if (!StringUtils.isBlank(entity.getOrigialVideoId())) {
				// Downloads are keyed by userId followed by the video id. A null result means the
				// song is not yet marked as downloaded.
				if (DownloadSQLite.getYiDownFlagId(userId + entity.getOrigialVideoId()) == null) {
					TabBarActivityGroup.sum_xml.setVisibility(View.VISIBLE);
					// 正在下载中
					SharePersistent.getInstance().putBoolean(mContext, "downloading", true);
					//获得指定mid的vurl
					final RequestVDN vurl = new RequestVDN(entity.getOrigialVideoId(), mContext, 0);
					// Captured as final so the asynchronous callback can read the user's auth
					// device id.
					final UserEntity finalUser = user;
					vurl.setOnCallBackListener(new OnCallBackListener() {
						
						@Override
						public void onCallBack(int type, Object obj) {
							// A null result from RequestVDN means no URL was obtained, so nothing
							// is recorded or enqueued.
							if (obj == null) return;
							
							// When savaDownload returns false, the song is reported as already
							// queued and nothing is enqueued.
							if (DownloadSQLite.savaDownload(entity, userId)) {
								//沙盒存储
								String path = AppPath.DOWNLOAD_PATH + userId + File.separator + MD5.md5(entity.getOrigialVideoId()) + "_320.flv";
								// Removes any file already at the local path before the new
								// download is queued.
								FileUtils.delFile(path);
								// The download URL is the URL returned by RequestVDN plus the
								// player's parameters for this video, user and auth device.
								Uri resource = Uri.parse((String)(obj) + mpm.getParams(entity.getOrigialVideoId(), userId, 
										finalUser.getAuthDeviceId())); 
								DownloadManager.Request request = new DownloadManager.Request(resource); 
								// 是否在顶部通知栏中显示
								request.setShowRunningNotification(false);  
								request.setTitle(entity.getMusicName()); 
								// 下载到外部公共目录下的用户目录
								request.setDestinationInExternalPublicDir(getLocal(userId), MD5.md5(entity.getOrigialVideoId()) + "_320.flv");
								// The id returned here is stored on the record so the task can be
								// matched to its database row later.
								long downId = mDownloadManager.enqueue(request);
								
								// 保存下载任务到数据库
								DownloadingEntity downloadingEntity = DownloadSQLite.getSingleDownload(userId + entity.getOrigialVideoId());
								// Reads back the record that savaDownload just created, using the
								// same userId + video id key.
								downloadingEntity.setDownloadFlagId(downId);
								downloadingEntity.setLocalUrl(path);
								DownloadSQLite.saveDownloadingFlag(downloadingEntity);
								
								if (isToast)
									showMessage(entity.getMusicName() + "已成功添加到下载队列");
							} else {
								if (isToast)
									showMessage(entity.getMusicName() + "已经在下载队列中");
							}
						}
					});
					vurl.go();
				} else {
					if (isToast)
						showMessage(entity.getMusicName() + "已下载");
				}
			}
		} else { // 没有权限, 向用户请求权限
			EasyPermissions.requestPermissions((Activity)mContext, "必要权限", REQUEST_PERMISSIONS, perms);
		}
	}

	/**
	 * Creates the folder under AppPath.DOWNLOAD_PATH and returns a relative folder name under the
	 * external public directory. The file name used with it matches the one in path.
	 */
	private String getLocal(String userId) {
		FileUtils.createDir(AppPath.DOWNLOAD_PATH + userId);
		return "BRILERIO-STORE/download" + File.separator + userId;
	}
	
	/**
	 * Toast提示
	 * @param message
	 */
	private void showMessage(String message) {
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
	}
}
