/*
 * Creates and migrates the app's SQLite file "cntv_hd.db" at schema version 3, holding four tables
 * that share the pid primary key and the video columns: play history, favorites, downloads and
 * music. A fresh file gets all four create statements in onCreate. An older file goes through
 * onUpgrade, which adds only what its version lacks. PlayHistoryDao builds one helper per instance
 * through the single-argument constructor.
 */
package com.brilerio.util.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brilerio.util.log.LogUtil;

public class SQLiteHelper extends SQLiteOpenHelper {


    /**
     * The column order here fixes the cursor indices PlayHistoryDao reads, 0 for pid up to 8 for
     * brief. Reordering columns would shift them.
     */
    private final String CREATE_HISTORY_TABLE = "create table if not exists history_table("
            + "pid"
            + " VARCHAR(50) " + "primary key" + ", "
            + "video_title" + " VARCHAR(100),"
            + "video_timeTitle" + " VARCHAR(100) ,"
            + " video_imgURL" + " VARCHAR(100), "
            + "video_htmlURL" + " VARCHAR(100),"
            + "type" + " VARCHAR(100),"
            + "video_insertTime" + " INTEGER,"
            + "column" + " VARCHAR(100), "
            + "brief" + " VARCHAR(10000))";

    private final String CREATE_FAVORITES_TABLE = "create table if not exists favorites_table("
            + "pid"
            + " VARCHAR(50) " + "primary key" + ", "
        + "video_title" + " VARCHAR(100),"
        + "video_timeTitle" + " VARCHAR(100) ,"
        + " video_imgURL" + " VARCHAR(100), "
        + "video_htmlURL" + " VARCHAR(100),"
        + "video_insertTime" + " INTEGER )";

    private final String CREATE_DOWNLOAD_TABLE = "create table if not exists download_table("
            + "pid"
            + " VARCHAR(50) " + "primary key" + ", "
        + "video_title" + " VARCHAR(100),"
        + "video_timeTitle" + " VARCHAR(100) ,"
        + " video_imgURL" + " VARCHAR(100), "
        + "video_htmlURL" + " VARCHAR(100),"
        + "type" + " VARCHAR(100),"
        + "video_insertTime" + " INTEGER )";
    /**
     * Runs only on upgrade from version 1, adding the brief column to the existing history_table.
     */
    private final String ALERT_HISTORY_BRIEF = "ALTER TABLE " + "history_table" + " ADD COLUMN " + "brief"
            + " VARCHAR(10000)";

    private final String CREATE_MUSIC_TABLE = "create table if not exists music_table("
            + "pid"
            + " VARCHAR(50) " + "primary key" + ", "
            + "video_title" + " VARCHAR(100),"
            + "video_timeTitle" + " VARCHAR(100) ,"
            + " video_imgURL" + " VARCHAR(100), "
            + "video_htmlURL" + " VARCHAR(100),"
            + "type" + " VARCHAR(100),"
            + "video_insertTime" + " INTEGER,"
            + "column" + " VARCHAR(100), "
            + "brief" + " VARCHAR(10000))";

    public SQLiteHelper(Context context) {
        // SQLiteOpenHelper compares this version with the one stored in the file and calls
        // onUpgrade when the stored one is lower. The switch there has cases only for 1 and 2.
        super(context, "cntv_hd.db", null, 3);
    }

    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet, so it builds the version 3 schema directly
        // and onUpgrade is not called.
        db.execSQL(CREATE_HISTORY_TABLE);
        db.execSQL(CREATE_FAVORITES_TABLE);
        db.execSQL(CREATE_DOWNLOAD_TABLE);
        db.execSQL(CREATE_MUSIC_TABLE);
        LogUtil.i("SQLiteHelper:--------", "onCreate");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case brings the file straight to version 3 and breaks. For example, oldVersion 1
        // adds brief and creates music_table, while oldVersion 2 only creates music_table. "if not
        // exists" makes the create do nothing if the table is already there.
        switch (oldVersion){
            case 1:
                db.execSQL(ALERT_HISTORY_BRIEF);
                db.execSQL(CREATE_MUSIC_TABLE);
                LogUtil.i("SQLiteHelper:--------", "onUpgrade" + oldVersion);
                break;
            case 2:
                db.execSQL(CREATE_MUSIC_TABLE);
                LogUtil.i("SQLiteHelper:--------", "onUpgrade" + oldVersion);
                break;
        }
    }

}
