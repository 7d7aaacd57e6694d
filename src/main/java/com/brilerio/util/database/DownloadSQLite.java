/*
 * Static entry point over the download records. Each method forwards to one DownloadSQLiteManager
 * kept in a static field, covering chart items (DownloadedDao and ChartDownloadedEntity) and music
 * items (DownloadingEntity and DownloadedEntity) in their in-progress and finished states.
 * initCacheManager must run before any other call, because the other methods dereference that
 * field and it is assigned nowhere else. Apart from getLocalUrl, which unwraps a looked-up row,
 * and the two per-user queries, which build a SQL where clause from the user id, the methods pass
 * their arguments straight through.
 */
package com.brilerio.util.database;

import android.content.Context;

import com.daldemex.module.entity.ChartDownloadedEntity;
import com.daldemex.module.entity.DownloadedEntity;
import com.daldemex.module.entity.DownloadingEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.tsz.afinal.FinalDb;

import java.util.List;

public class DownloadSQLite {

	private static DownloadSQLiteManager downloadSqliteManager;

	/**
	 * 初始化缓存
	 */
	public static void initCacheManager(Context context) {
		// Repeated calls keep the first manager, so the Context passed on the first call is the
		// one used for the database.
		if (downloadSqliteManager == null) {
			downloadSqliteManager = DownloadSQLiteManager.getInstance(context);
		}
	}
	
	/**
	 * 获取数据数据库
	 * @return
	 */
	public static FinalDb getDb(){
		return downloadSqliteManager.getDb();
	}
	
	/**
	 * 获取所有歌曲名字下载中
	 * 
	 * @return
	 */
	public static List<DownloadedDao> getAllChartDownloading() {
		return downloadSqliteManager.getAllChartDownloading();
	}

	/**
	 * 获取所有歌曲名字已经下载
	 * 
	 * @return
	 */
	public static List<ChartDownloadedEntity> getAllChartYiDownload() {
		return downloadSqliteManager.getAllChartYiDownload();
	}
	
	/**
	 * 获取单个已下载歌曲
	 * @param id
	 * @return
	 */
	public static ChartDownloadedEntity getSingleChartYiDownload(String id){
		return downloadSqliteManager.getSingleChartYiDownload(id);
	}

	/**
	 * 获取所有正在下载和已经下载的歌曲ID
	 * 
	 * @return
	 */
	public static List<String> getChartDownLoadFlags() {
		// Union of pids from in-progress and finished chart items;
		// DownloadSQLiteManager.getChartDownLoadFlags decides how duplicates are dropped.
		return downloadSqliteManager.getChartDownLoadFlags();

	}

	/**
	 * 清空所有正在下载的歌曲
	 */
	public static void deleteAllChartDownloading() {
		downloadSqliteManager.deleteAllChartDownloading();
	}

	/**
	 * 根据ID删除正在下载的歌曲
	 * 
	 * @param id
	 */
	public static void deleteChartDownloading(String id) {
		downloadSqliteManager.deleteChartDownloading(id);
	}

	/**
	 * 根据ID删除已经下载的歌曲
	 * 
	 * @param id
	 */
	public static void deleteYiChartDownload(String id) {
		downloadSqliteManager.deleteYiChartDownload(id);
	}

	/**
	 * 保存正在下载的歌曲信息
	 * 
	 * @param downloadingEntity
	 * @return
	 */
	public static boolean saveChartDownloading(
			DownloadedDao downloadingEntity) {
		// Returns false without saving when an in-progress chart item with the same pid already
		// exists.
		return downloadSqliteManager.saveChartDownloading(downloadingEntity);
	}

	/**
	 * 更新下载的歌曲软件内部Id
	 * 
	 * @param downloadEntity
	 */
	public static void updateChartDownloadId(DownloadedDao downloadEntity) {
		downloadSqliteManager.updateChartDownloadId(downloadEntity);
	}

	/**
	 * 保存已经下载歌曲的信息
	 * 
	 * @param downloadEntity
	 */
	public static void savaChartYiDownload(
			DownloadedDao downloadEntity) {
		// The boolean from saveChartYiDownload, which reports a skipped duplicate, is dropped
		// here.
		downloadSqliteManager.saveChartYiDownload(downloadEntity);
	}

	/**
	 * 获取所有的正在下载的歌曲的ID
	 * 
	 * @return
	 */
	public static List<String> getDownFlag() {
		return downloadSqliteManager.getDownFlag();

	}

	/**
	 * 获取所有的已经下载的歌曲的ID
	 * 
	 * @return
	 */
	public static List<String> getYiDownFlag() {
		return downloadSqliteManager.getYDownFlag();

	}

	/**
	 * 根据 ID 获取对应的已下载的音乐的文件
	 * 
	 * @param id
	 *            i请求的ID。
	 */
	public static DownloadedEntity getYiDownFlagId(String id) {
		return downloadSqliteManager.getYiDownFlagId(id);

	}

	/**
	 * 根据ID删除正在下载的歌曲
	 * 
	 * @param id
	 */
	public static void deleteSinDown(String id) {
		downloadSqliteManager.deleteSinDown(id);
	}

	/**
	 * 根据ID删除已下载的歌曲
	 * 
	 * @param id
	 */
	public static void deleteSinYiDown(String id) {
		downloadSqliteManager.deleteSinYiDown(id);
	}

	/**
	 * 清空正在下载的歌曲
	 */
	public static void deleteDownload() {
		downloadSqliteManager.deleteAllDownload();
	}

	/**
	 * 清空已下载的歌曲
	 */
	public static void deleteYiDown() {
		downloadSqliteManager.deleteYDownload();
	}

	/**
	 * 获取所有的正在下载的歌曲
	 * 
	 * @return
	 */
	public static List<DownloadingEntity> getDownload() {
		return downloadSqliteManager.getAllDownload();
	}

	/**
	 * 获取所有的已经下载的歌曲
	 * 
	 * @return
	 */
	public static List<DownloadedEntity> getYiDownload() {
		return downloadSqliteManager.getAllYiDownload();

	}

	/**
	 * 保存正在下载的歌曲信息
	 * 
	 * @param musicSingleEntity
	 * @param strUserId
	 * @return
	 */
	public static boolean savaDownload(MusicSingleEntity musicSingleEntity,
			String strUserId) {
		return downloadSqliteManager.saveDownload(musicSingleEntity, strUserId);

	}

	/**
	 * 保存已经下载的歌曲信息
	 * 
	 * @param downloadingEntity
	 */
	public static void savaYiDownload(DownloadingEntity downloadingEntity) {
		// Copies the in-progress record into a finished one; the manager returns false for a
		// duplicate userAndOriId, and that result is not passed on.
		downloadSqliteManager.saveYDownload(downloadingEntity);

	}

	/**
	 * 获取本地URL地址
	 * 
	 * @param strId
	 * @return
	 */
	public static String getLocalUrl(String strId) {
		// getLocalUrl is called directly on the looked-up row, so strId must name an existing
		// finished download.
		return downloadSqliteManager.getSingleYi(strId).getLocalUrl();
	}

	/**
	 * 获取用户正在下载歌曲
	 * 
	 * @param userId
	 * @return
	 */
	public static List<DownloadingEntity> getUserStoreDown(String userId) {
		// 转义单引号，防止拼接条件被篡改
		String safeUserId = userId == null ? null : userId.replace("'", "''");
		// Doubling each single quote keeps the id inside the SQL string literal, so O'Neil becomes
		// userId='O''Neil'; a null id turns into the text userId='null'.
		return downloadSqliteManager.getUserStoreDown("userId='" + safeUserId
				+ "'");
	}

	/**
	 * 获取用户已经下载歌曲
	 * 
	 * @param userId
	 * @return
	 */
	public static List<DownloadedEntity> getUserStoreYiDown(String userId) {
		// 转义单引号，防止拼接条件被篡改
		String safeUserId = userId == null ? null : userId.replace("'", "''");
		// Built the same way as getUserStoreDown; the manager sorts these results by inputedTime,
		// newest first.
		return downloadSqliteManager.getUserStoreYiDown("userId='" + safeUserId
				+ "'");
	}

	/**
	 * 获取单个下载中的歌曲信息
	 * 
	 * @param strId
	 *            StrId是下载中的歌曲主键。
	 * @return
	 */
	public static DownloadingEntity getSingleDownload(String strId) {
		return downloadSqliteManager.getSingleDownloading(strId);

	}

	/**
	 * 保存下载中的FLAG
	 * 
	 * @param downloadingEntity
	 */
	public static void saveDownloadingFlag(DownloadingEntity downloadingEntity) {
		downloadSqliteManager.saveDownloadFlag(downloadingEntity);
	}
}
