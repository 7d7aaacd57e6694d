/*
 * Keeps a play history of music entries in the SQLite table music_table, read and written as JSON
 * objects. The string entry points parse JSON and hand off to the JSONObject methods.
 * insertOrUpdate either refreshes an existing row's insert time or inserts a new row, depending on
 * selectByPid. Each public method opens its own connection from the shared SQLiteHelper and closes
 * it before returning. The type column comes from the temp field, which only
 * insertOrUpdate(String,int) sets.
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

public class MusicHistoryDao {

	private SQLiteHelper helper;
	/**
	 * Type value written into the type column by insert(JSONObject); it holds whatever
	 * insertOrUpdate(String,int) last stored, or 0 if that was never called.
	 */
	private int temp;
	public MusicHistoryDao(Context context) {
		helper = new SQLiteHelper(context);
	}

	/**
	 * 新增
	 * 
	 * @param jsonStr
	 *            json字符串。
	 *            json字符串格式：{"pid":"1","title":"ddddf","time":"2012-07-24
	 *            11:10:35","image_url": "videos/聖誕節/2-趣味理論/1-cover_image_150x80.jpg",
	 *            "DetailURL": "videos/聖誕節/2-趣味理論/1-五分鐘古典樂系列.html",
	 *            "column": "...","brief": "..." }
	 */
	public void insert(String jsonStr) {
		// A null string is ignored without any message, and a parse failure is only printed, so
		// nothing is written in either case.
		if (jsonStr == null) {

		} else {
			try {
				insert(new JSONObject(jsonStr));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 新增或更新
	 * 
	 * @param jsonStr
	 *            json字串 如果pid在数据库存在则更新，否则插入
	 *            json字符串格式：{"pid":"1","title":"ddddf","time":"2012-07-24
	 *            11:10:35","image_url": "videos/聖誕節/2-趣味理論/1-cover_image_150x80.jpg",
	 *            "DetailURL": "videos/聖誕節/2-趣味理論/1-五分鐘古典樂系列.html",
	 *            "column": "...","brief": "..." }
	 */
	public void insertOrUpdate(String jsonStr,int temp) {
		// The type has to be stored before the call below, because insert(JSONObject) reads it
		// from this field rather than from a parameter.
		this.temp = temp;
		if (jsonStr == null) {

		} else {
			try {
				insertOrUpdate(new JSONObject(jsonStr));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	

	/**
	 * 新增或更新
	 * 
	 * @param json
	 *            json字串 如果pid在数据库存在则更新，否则插入
	 *            json格式：{"pid":"1","title":"ddddf","time":"2012-07-24
	 *            11:10:35","image_url": "videos/聖誕節/2-趣味理論/1-cover_image_150x80.jpg",
	 *            "DetailURL": "videos/聖誕節/2-趣味理論/1-五分鐘古典樂系列.html",
	 *            "column": "...","brief": "..." }
	 */
	public void insertOrUpdate(JSONObject json) {

		String pid = json.optString("pid");
		if (pid == null) {

		} else {
			// This lookup opens and closes its own connection before the update or insert below
			// opens another one.
			JSONObject temp = selectByPid(pid);
			if (temp != null) {
				// For a pid that is already stored, only video_insertTime is refreshed; the title,
				// type and other values in json are not written.
				updateByPid(pid);
			} else {
				insert(json);
			}
		}
	}

	/**
	 * 新增
	 * 
	 * @param json
	 *            json字串。 json格式：{"pid":"1","title":"ddddf","time":"2012-07-24
	 *            11:10:35","image_url": "videos/聖誕節/2-趣味理論/1-cover_image_150x80.jpg",
	 *            "DetailURL": "videos/聖誕節/2-趣味理論/1-五分鐘古典樂系列.html",
	 *            "column": "...","brief": "..." }
	 */
	public void insert(JSONObject json) {
		SQLiteDatabase db = null;
		try {
			try {
				db = helper.getWritableDatabase();
				// Keys missing from json are stored as empty strings through optString, and
				// video_insertTime is epoch milliseconds from the current Date.
				db.execSQL(
						"insert into music_table(pid,video_title,video_timeTitle,video_imgURL,video_htmlURL,type,video_insertTime,column,brief) values(?,?,?,?,?,?,?,?,?)",
						new Object[] { json.optString("pid"),
								json.optString("title"),
								json.optString("time"),
								json.optString("image_url"),
								json.optString("DetailURL"),
								temp,
								(new Date()).getTime(),
								json.optString("column"),
								json.optString("brief")
								});
			} catch (Exception e) {
				// A failed insert is only printed, and the log line below still runs.
				e.printStackTrace();
			}
		} finally {
			if (db != null)
				db.close();
		}
		LogUtil.i("PlayHistoryDao  insert():--------", "");
	}


	/**
	 * 删除所有。
	 */
	public void deleteAll() {
		SQLiteDatabase db = null;
		try {
			try {
				db = helper.getWritableDatabase();
				db.execSQL("delete from music_table ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			if (db != null)
				db.close();
		}
		LogUtil.i("PlayHistoryDao  deleteAll():--------", "");
	}
	
	/**
	 * 删除单条数据。
	 */
	public void deleteByPid(String pid) {
		SQLiteDatabase db = null;
		try {
			try {
				// If no row has this pid, the delete simply affects no rows.
				db = helper.getReadableDatabase();
				db.delete("music_table", "pid = ?",
						new String[] { pid });
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			if (db != null)
				db.close();
		}
	}

	/**
	 * 查询所有数据。
	 * 
	 * @return null如果出错
	 */
	public JSONArray selectAll() {
		JSONArray json = new JSONArray();
		SQLiteDatabase db = null;
		Cursor res = null;
		try {
			try {
				db = helper.getReadableDatabase();
				// Rows are ordered by video_insertTime descending, so the most recently inserted
				// or refreshed entries come first.
				res = db.query("music_table", null, null, null, null, null,
						"video_insertTime desc");

				while (res.moveToNext()) {

					JSONObject j = new JSONObject();
					// Columns are read by position and index 6 is skipped, so the output depends
					// on the table's column order.
					j.put("pid", res.getString(0));
					j.put("title", res.getString(1));
					j.put("time", res.getString(2));
					j.put("image_url", res.getString(3));
					j.put("DetailURL", res.getString(4));
					j.put("type", res.getString(5));
					j.put("column", res.getString(7));
					j.put("brief", res.getString(8));
				
					json.put(j);
					
				}

			} catch (Exception e) {
				e.printStackTrace();
				// The finally block below still runs after this return.
				return null;
			}
		} finally {
			if (res != null) {
				res.close();
				if (db != null)
					db.close();
			}
		}
		LogUtil.i("PlayHistoryDao  selectAll():--------", "");
		return json;
	}
	
	/**
	 * 查询一笔数据。
	 * 
	 * @return null如果出错或无数据
	 *         json字符串格式：{"pid":"1","timestamp":"2012-07-24 11:10:35",
	 *         "image_url": "videos/聖誕節/2-趣味理論/1-cover_image_150x80.jpg", "url":
	 *         "videos/聖誕節/2-趣味理論/1-五分鐘古典樂系列.html","title": "ddddf" }
	 */
	public JSONObject selectByPid(String pid) {
		SQLiteDatabase db = null;
		Cursor res = null;
		JSONObject json = null;

		try {
			try {
				db = helper.getReadableDatabase();

				res = db.query("music_table", null, "pid = ?",
						new String[] { pid }, null, null,
						"video_insertTime desc");

				// If several rows share the pid, each pass replaces json, so the last row is
				// returned; with the descending order that is the oldest one, and no match leaves
				// null.
				while (res.moveToNext()) {
					json = new JSONObject();
					json.put("pid", res.getString(0));
					json.put("title", res.getString(1));
					// This method uses the keys "timestamp" and "url", while selectAll uses "time"
					// and "DetailURL" for the same columns.
					json.put("timestamp", res.getString(2));
					json.put("image_url", res.getString(3));
					json.put("url", res.getString(4));
					json.put("type", res.getString(5));
					json.put("column", res.getString(7));
					json.put("brief", res.getString(8));
				}
			} catch (Exception e) {
				e.printStackTrace();
				json = null;
			}
		} finally {
			if (res != null)
				res.close();
			if (db != null)
				db.close();
		}
		return json;
	}
	
	
	/**
	 * 更新数据
	 * 
	 *            pid
	 */
	public void updateByPid(String pid) {
		SQLiteDatabase db = null;
		try {
			try {
				db = helper.getReadableDatabase();
				ContentValues values = new ContentValues();
				// Only the insert time changes, which moves this entry to the top of selectAll's
				// newest-first order.
				values.put("video_insertTime", (new Date()).getTime());
				db.update("music_table", values, "pid = ?",
						new String[] { pid });

			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			if (db != null)
				db.close();
		}
	}
}
