/*
 * Stores saved video entries in the SQLite table download_table through SQLiteHelper, converting
 * between JSONObject fields and columns. Methods open a database handle per call and close it in
 * finally blocks, and database and JSON errors are printed and swallowed rather than thrown.
 * insertOrUpdate chains selectByPid with either updateByPid or insert, so a pid already present
 * only gets its video_insertTime refreshed. The type column is not taken from the JSON but from
 * the temp field, which only insertOrUpdate(String, int) assigns.
 */
package com.brilerio.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brilerio.util.log.LogUtil;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DownloadDao
 * 有关收藏的操作
 */
public class DownloadDao {
	private SQLiteHelper helper;
	/**
	 * Type value written by insert; it stays 0 until insertOrUpdate(String, int) sets it, and it
	 * keeps the last value across later calls.
	 */
	private int temp;

	public DownloadDao(Context context) {
		helper = new SQLiteHelper(context);
	}


	/**
	 * A null string is ignored and malformed JSON is only printed, so callers get no signal that
	 * nothing was stored.
	 */
	public void insert(String jsonStr) {
		if (jsonStr != null) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				insert(jsonObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void insertOrUpdate(String jsonStr, int inTemp) {
		this.temp = inTemp;
		if (jsonStr != null) {
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(jsonStr);
				insertOrUpdate(jsonObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * An existing row keeps its title, URLs and type; only its timestamp moves to now.
	 */
	public void insertOrUpdate(JSONObject jsonObj) {
		String pid = jsonObj.optString("pid");
		if (pid != null) {
			JSONObject temp = selectByPid(pid);
			if (temp != null) {// 已存在，则更新收藏时间
				updateByPid(pid);
			} else {// 不存在，则插入记录，同时收藏时间录入为当前系统时间
				insert(jsonObj);
			}
		}
	}

	/**
	 * 插入数据库
	 * 
	 * @param jsonObj
	 */
	public void insert(JSONObject jsonObj) {
		SQLiteDatabase localSQLiteDatabase = null;
		try {
			localSQLiteDatabase = helper.getWritableDatabase();
			localSQLiteDatabase
					.execSQL(
							"insert into download_table(pid,video_title,video_timeTitle,video_imgURL,video_htmlURL,type,video_insertTime) values(?,?,?,?,?,?,?)",
							new Object[] { jsonObj.optString("pid"),// 视频id标识
									jsonObj.optString("title"),// 视频标题
									jsonObj.optString("time"),// 视频的时间及标题
									jsonObj.optString("image_url"),// 视频的封面地址
									jsonObj.optString("DetailURL"),// 视频的html地址
									temp,// 视频类型
									new Date().getTime()// 视频收藏时系统当前时间
							});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (localSQLiteDatabase != null) {
				localSQLiteDatabase.close();
			}
		}
		LogUtil.i("DownloadDao  insert():--------", "");
	}

	/**
	 * 清空离线信息
	 */
	public void deleteAll() {
		SQLiteDatabase localSQLiteDatabase = null;
		try {
			localSQLiteDatabase = helper.getWritableDatabase();
			localSQLiteDatabase.execSQL("delete from download_table ");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (localSQLiteDatabase != null) {
				localSQLiteDatabase.close();
			}
		}

		LogUtil.i("DownloadDao  deleteAll():--------", "");

	}

	/**
	 * 根据 pid 删除数据库
	 * 
	 * @param pid
	 */
	public void deleteByPid(String pid) {

		SQLiteDatabase localSQLiteDatabase = null;
		try {
			localSQLiteDatabase = helper.getReadableDatabase();
			localSQLiteDatabase.delete("download_table", "pid = ?",
					new String[] { pid });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (localSQLiteDatabase != null) {
				localSQLiteDatabase.close();
			}
		}

	}

	/**
	 * 查询所有
	 * 
	 * @return
	 */
	public JSONArray selectAll() {
		SQLiteDatabase localSQLiteDatabase = null;
		Cursor localCursor = null;
		JSONArray jsonArr = new JSONArray();

		try {
			localSQLiteDatabase = helper.getReadableDatabase();
			// Rows come back oldest first by video_insertTime, and values are read by position, so
			// columns 0 to 5 of download_table must be pid, title, time title, image URL, HTML URL
			// and type in that order.
			localCursor = localSQLiteDatabase.query("download_table", null,
					null, null, null, null, "video_insertTime");

			while (localCursor.moveToNext()) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("pid", localCursor.getString(0));// pid
				jsonObject.put("title", localCursor.getString(1));// 视频标题
				jsonObject.put("time", localCursor.getString(2));// 视频时间及标题
				jsonObject.put("image_url", localCursor.getString(3));// 视频封面
				jsonObject.put("DetailURL", localCursor.getString(4));// 视频html地址
				jsonObject.put("type", localCursor.getString(5));// 视频类型
				jsonArr.put(jsonObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure yields null, whereas a table with no rows yields an empty array.
			return null;
		} finally {
			if (localCursor != null) {
				localCursor.close();
				if (localSQLiteDatabase != null) {
					localSQLiteDatabase.close();
				}
			}
		}
		LogUtil.i("DownloadDao  selectAll():--------", "");
		return jsonArr;
	}

	/**
	 * 根据 pid查询
	 * 如果没有找到或者出现异常，返回null
	 * 否则将当前拿到的结果返回给调用者
	 * @return
	 */
	public JSONObject selectByPid(String pid) {
		JSONObject jsonResult = null;
		SQLiteDatabase localSQLiteDatabase = null;
		Cursor localCursor = null;

		try {
			localSQLiteDatabase = helper.getReadableDatabase();
			localCursor = localSQLiteDatabase.query("download_table", null,
					"pid = ?", new String[] { pid }, null, null,
					"video_insertTime desc");
			// Each matching row overwrites jsonResult, so with several rows for one pid the last
			// one in descending time order, the oldest, is returned, and no match leaves null. The
			// time-title column is put under the key timestamp here, not time as in selectAll.
			while (localCursor.moveToNext()) {
				jsonResult = new JSONObject();
				jsonResult.put("pid", localCursor.getString(0));// pid
				jsonResult.put("title", localCursor.getString(1));// 视频标题
				jsonResult.put("timestamp", localCursor.getString(2));// 视频时间及标题
				jsonResult.put("image_url", localCursor.getString(3));// 视频封面
				jsonResult.put("DetailURL", localCursor.getString(4));// 视频html地址
				jsonResult.put("type", localCursor.getString(5));// 视频类型
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (localCursor != null) {
				localCursor.close();
			}
			if (localSQLiteDatabase != null) {
				localSQLiteDatabase.close();
			}
		}

		return jsonResult;
	}

	/**
	 * 根据 pid更新
	 * 
	 * @param pid
	 */
	public void updateByPid(String pid) {
		SQLiteDatabase localSQLiteDatabase = null;
		try {
			localSQLiteDatabase = helper.getReadableDatabase();
			ContentValues values = new ContentValues();
			Date curDate = new Date();
			// Only the save time changes; a pid with no row leaves the table untouched.
			values.put("video_insertTime", curDate.getTime());// 更新收藏时间
			localSQLiteDatabase.update("download_table", values, "pid = ?",
					new String[] { pid });

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (localSQLiteDatabase != null) {
				localSQLiteDatabase.close();
			}
		}
	}
}
