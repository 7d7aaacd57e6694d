/*
 * Keeps a video play history in the history_table of the SQLite database that SQLiteHelper
 * creates, turning JSON video records into rows and rows back into JSON. insertOrUpdate looks a
 * record up by pid through selectByPid, then either refreshes its video_insertTime with
 * updateByPid or adds a new row with insert. The type column comes from the temp field, so insert
 * writes whatever value the last insertOrUpdate(String, int) call set, or 0 if none did. Each
 * method opens its own database handle and closes it before returning, and errors are printed
 * rather than thrown.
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

//播放历史 数据库操作类
public class PlayHistoryDao {

	/**
	 * Each method opens a database from this helper and closes it again, so no connection is held
	 * between calls.
	 */
	private SQLiteHelper helper;
	/**
	 * Carries the type value from insertOrUpdate(String, int) to the later insert(JSONObject). It
	 * stays set for later calls that do not pass one.
	 */
	private int temp;
	public PlayHistoryDao(Context context) {
		helper = new SQLiteHelper(context);
	}

	/**
	 * 将数据保存到播放历史
	 * @param json 视频信息
	 */
	public void insert(String json) {
		// Malformed JSON is printed and nothing is written. A null string is ignored.
		try {
			if (json != null) {
				JSONObject obj = new JSONObject(json);
				insert(obj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	/**
	 * 将数据保存到播放历史
	 * @param json 视频信息
	 * @param temp 写入type列的类型值
	 */
	public void insertOrUpdate(String json, int temp) {
		// Set before parsing so the value is already in place when insert runs through
		// insertOrUpdate(JSONObject).
		this.temp = temp;
		try {
			if (json != null) {
				JSONObject obj = new JSONObject(json);
				insertOrUpdate(obj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

    /**
     * 判断数据是否存在，存在则更新时间，否则插入
     * @param obj 视频信息
     */
    public void insertOrUpdate(JSONObject obj) {
        // Uses two separate database sessions: selectByPid opens and closes one, then updateByPid
        // or insert opens another.
        String pid = obj.optString("pid");
        if (pid != null) {
            JSONObject json = selectByPid(pid);
            // An existing row keeps its title, image and other fields. Only its insert time moves
            // to now, which puts it first in selectAll's order.
            if (json != null) {
                updateByPid(pid);
            }else{
                insert(obj);
            }
        }

    }

	/**
	 * 数据插入
	 * @param obj 要插入的数据，JSON格式
	 */
	public void insert(JSONObject obj) {
		SQLiteDatabase db = null;
		try {
			// Values bind by position to the nine listed columns, and the JSON keys differ from
			// the column names, e.g. "DetailURL" fills video_htmlURL and "time" fills
			// video_timeTitle. Because pid is the primary key, inserting a pid that already exists
			// throws, and the exception is only printed.
			db = helper.getWritableDatabase();
			// 数据插入到播放历史
			db.execSQL(
							"insert into history_table" +
							"(pid,video_title,video_timeTitle,video_imgURL,video_htmlURL,type,video_insertTime,column,brief)" +
							" values(?,?,?,?,?,?,?,?,?)",
					new Object[] { obj.optString("pid"),
							obj.optString("title"),
							obj.optString("time"),
							obj.optString("image_url"),
							obj.optString("DetailURL"),
							temp,
							new Date().getTime(),
						    obj.optString("column"),
							obj.optString("brief")
					});

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
		LogUtil.i("PlayHistoryDao  insert():--------", "");
	}

	/**
	 * 删除播放历史（全部）
	 */
	public void deleteAll() {
		SQLiteDatabase db = null;
		try {
			// Empties the table but keeps it, so later inserts need no schema step.
			db = helper.getWritableDatabase();
			// 删除播放历史
			db.execSQL("delete from history_table ");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}

		LogUtil.i("PlayHistoryDao  deleteAll():--------", "");
	}


	/**
	 * 根据pid删除
	 */
	public void deleteByPid(String pid) {
		SQLiteDatabase db = null;
		try {
			db = helper.getReadableDatabase();
			// Removes at most one row since pid is the primary key. A pid with no row changes
			// nothing.
			db.delete("history_table","pid = ?",new String[] { pid });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 数据查询
	 * @return 返回所有数据
	 */
	public JSONArray selectAll() {
		Cursor cursor = null;
		SQLiteDatabase db = null;
		JSONArray jsonArray = new JSONArray();
		try {

			db = helper.getReadableDatabase();
			// Newest first, ordered by video_insertTime in epoch milliseconds.
			cursor = db.query("history_table", null, null, null, null, null,
					"video_insertTime desc");

			while (cursor.moveToNext()) {
				JSONObject json = new JSONObject();
				// Column indices follow the order in CREATE_HISTORY_TABLE, 0 for pid through 8 for
				// brief. Index 6, video_insertTime, is not copied into the JSON.
				json.put("pid",cursor.getString(0));
                json.put("title",cursor.getString(1));
                json.put("time",cursor.getString(2));
                json.put("image_url",cursor.getString(3));
                json.put("DetailURL",cursor.getString(4));
                json.put("type",cursor.getString(5));
				json.put("column",cursor.getString(7));
				json.put("brief",cursor.getString(8));
				jsonArray.put(json);
			}
		} catch (Exception e) {
			e.printStackTrace();

			// A failure yields null rather than a partial array, so callers must handle null as
			// well as an empty array.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
				if (db != null) {
					db.close();
				}
			}
		}
		LogUtil.i("PlayHistoryDao  selectAll():--------", "");
		return jsonArray;

	}

    /**
     * 根据pid查询
     * @param pid 查询该pid的数据
     * @return 返回该pid的数据，不存在时返回null
     */
    public JSONObject selectByPid(String pid) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        JSONObject j = null;
        try {

            db = helper.getReadableDatabase();
            // Since pid is the primary key, this query matches at most one row.
            cursor = db.query("history_table", null, "pid = ?", new String[] { pid },
                    null,null,"video_insertTime desc");

            // The loop keeps the last row read. With no match, j stays null.
            while (cursor.moveToNext()) {
                JSONObject json = new JSONObject();
                json.put("pid", cursor.getString(0));
                json.put("title", cursor.getString(1));
                // Keys here differ from selectAll: the time title goes under "timestamp" and the
                // page address under "url".
                json.put("timestamp", cursor.getString(2));

                json.put("image_url", cursor.getString(3));
                json.put("url", cursor.getString(4));
                json.put("type", cursor.getString(5));
                json.put("column", cursor.getString(7));
                json.put("brief", cursor.getString(8));
                j = json;
            }


        } catch (Exception e) {
            e.printStackTrace();

            // Null comes back both for errors and for no match, so insertOrUpdate treats a failed
            // lookup as a missing row and inserts.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return j;

    }

	/**
	 * 根据pid update
	 */
	public void updateByPid(String pid) {
		SQLiteDatabase db = null;
		try {
			db = helper.getReadableDatabase();
            ContentValues cv  =  new  ContentValues();
            // Epoch milliseconds, the same unit insert writes, so the refreshed row sorts as the
            // newest.
            cv.put("video_insertTime", new Date().getTime());
            db.update("history_table", cv, "pid = ?",  new  String[]{pid});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
