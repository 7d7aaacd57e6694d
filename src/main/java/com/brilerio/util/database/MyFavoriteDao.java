/*
 * Stores favourite videos in the SQLite table favorites_table and returns them as JSON objects, or
 * as a pid set. String inputs are parsed and passed to the JSONObject methods. insertOrUpdate
 * checks with selectByPid and then either refreshes the row's insert time or inserts a new row.
 * insert, deleteAll and deleteByPid also update the shared map Const.G_FavoriteIds, so that
 * in-memory pid set follows the table without a new query. Each public method opens its own
 * connection from the SQLiteHelper and closes it in a finally block.
 */
package com.brilerio.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brilerio.base.Const;

import java.util.Date;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的最愛。
 * 
 * 所有查询出的json格式：{"pid":"1","timestamp":"2012-07-24
 * 11:10:35","image_url": "videos/聖誕節/2-趣味理論/1-cover_image_150x80.jpg",
 * "url": "videos/聖誕節/2-趣味理論/1-五分鐘古典樂系列.html","title": "ddddf" }
 * 
 */
public class MyFavoriteDao {

	private SQLiteHelper helper;

	public MyFavoriteDao(Context context) {
		helper = new SQLiteHelper(context);
	}

	/**
	 * 新增
	 * 
	 * @param jsonStr
	 *            json字符串。 json字符串格式：{"pid":"1","timestamp":"2012-07-24
	 *            11:10:35","image_url": "videos/聖誕節/2-趣味理論/1-cover_image_150x80.jpg",
	 *            "url": "videos/聖誕節/2-趣味理論/1-五分鐘古典樂系列.html","title":
	 *            "ddddf" }
	 */
	public void insert(String jsonStr) {
		// A null string is ignored without any message, and a JSON parse failure is only printed,
		// so nothing is inserted.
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
	 *            json字符串格式：{"pid":"1","timestamp":"2012-07-24
	 *            11:10:35","image_url": "videos/聖誕節/2-趣味理論/1-cover_image_150x80.jpg",
	 *            "url": "videos/聖誕節/2-趣味理論/1-五分鐘古典樂系列.html","title":
	 *            "ddddf" }
	 */
	public void insertOrUpdate(String jsonStr) {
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
	 *            json格式：{"pid":"1","timestamp":"2012-07-24
	 *            11:10:35","image_url": "videos/聖誕節/2-趣味理論/1-cover_image_150x80.jpg",
	 *            "url": "videos/聖誕節/2-趣味理論/1-五分鐘古典樂系列.html","title":
	 *            "ddddf" }
	 */
	public void insertOrUpdate(JSONObject json) {

		String pid = json.optString("pid");
		if (pid == null) {

		} else {
			// A non-null result means the pid is already stored, so only its video_insertTime is
			// refreshed and the other fields in json are not written.
			JSONObject temp = selectByPid(pid);
			if (temp != null) {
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
	 *            json字串。 json格式：{"pid":"1","timestamp":"2012-07-24
	 *            11:10:35","image_url": "videos/聖誕節/2-趣味理論/1-cover_image_150x80.jpg",
	 *            "url": "videos/聖誕節/2-趣味理論/1-五分鐘古典樂系列.html","title":
	 *            "ddddf" }
	 */
	public void insert(JSONObject json) {
		SQLiteDatabase db = null;
		try {
			try {
				db = helper.getWritableDatabase();
				// Six placeholders are filled in order; keys missing from json become empty
				// strings through optString, and the insert time is epoch milliseconds.
				db.execSQL(
						"insert into favorites_table(pid,video_title,video_timeTitle,video_imgURL,video_htmlURL,video_insertTime) values(?,?,?,?,?,?)",
						new Object[] { json.optString("pid"),
								json.optString("title"),
								json.optString("timestamp"),
								json.optString("image_url"),
								json.optString("url"),
								(new Date()).getTime() });

				// 直接更新我的最愛列表
				Const.G_FavoriteIds.put(json.optString("pid"),
						json.optString("pid"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			if (db != null)
				db.close();
		}
	}

	/**
	 * 删除所有。
	 */
	public void deleteAll() {
		SQLiteDatabase db = null;
		try {
			try {
				db = helper.getWritableDatabase();
				db.execSQL("delete from favorites_table ");

				// 直接更新我的最愛列表
				Const.G_FavoriteIds.clear();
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
				res = db.query("favorites_table", null, null, null, null, null,
						"video_insertTime desc");

				// Only the first five columns are read by position, newest first, and
				// video_insertTime is not included in the output.
				while (res.moveToNext()) {

					JSONObject j = new JSONObject();
					j.put("pid", res.getString(0));
					j.put("title", res.getString(1));
					j.put("timestamp", res.getString(2));
					j.put("image_url", res.getString(3));
					j.put("url", res.getString(4));
					json.put(j);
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
	 * 查询所有数据。
	 * 
	 * @return Hashtable<String, String> key=pid value=pid
	 */
	public Hashtable<String, String> selectAllId() {
		// Hashtable rejects null keys and values, so a row with a null pid would throw here and
		// the method would return null.
		Hashtable<String, String> json = new Hashtable<String, String>();
		SQLiteDatabase db = null;
		Cursor res = null;
		try {
			try {
				db = helper.getReadableDatabase();
				res = db.query("favorites_table", new String[] { "pid" },
						null, null, null, null, "video_insertTime desc");

				while (res.moveToNext()) {
					// Storing pid as both key and value gives the same shape as
					// Const.G_FavoriteIds, so callers can use the result to load that map.
					json.put(res.getString(0), res.getString(0));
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

				res = db.query("favorites_table", null, "pid = ?",
						new String[] { pid }, null, null,
						"video_insertTime desc");

				// If the pid matches several rows, each pass replaces json, so the last row is
				// kept; no match leaves json null.
				while (res.moveToNext()) {
					json = new JSONObject();
					json.put("pid", res.getString(0));
					json.put("title", res.getString(1));
					json.put("timestamp", res.getString(2));
					json.put("image_url", res.getString(3));
					json.put("url", res.getString(4));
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
			// The shared map is not touched here, because a refresh does not change which pids are
			// favourites.
			db = helper.getReadableDatabase();
			ContentValues values = new ContentValues();
			values.put("video_insertTime", (new Date()).getTime());
			db.update("favorites_table", values, "pid = ?",
					new String[] { pid });

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
	}

	/**
	 * 删除单条数据。
	 */
	public void deleteByPid(String pid) {
		SQLiteDatabase db = null;
		try {
			db = helper.getReadableDatabase();
			db.delete("favorites_table", "pid = ?",
					new String[] { pid });

			// 直接更新我的最愛列表
			Const.G_FavoriteIds.remove(pid);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
	}

}
