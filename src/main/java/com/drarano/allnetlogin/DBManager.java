/*
 * Wraps the shared AuthDatabaseHelper to insert rows, clear the nl table and read channel rows for
 * an operator. queryAuthInfos turns rows flagged for that operator into AuthInfo objects. It also
 * enforces expiry by wiping the table when it meets an expired row.
 */
package com.drarano.allnetlogin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drarano.allnetlogin.sdk.auth.AuthInfo;
import com.drarano.allnetlogin.sdk.auth.Channel;
import com.drarano.allnetlogin.sdk.util.LogUtil;
import com.drarano.allnetlogin.sdk.util.Util;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DBManager {

    public AuthDatabaseHelper dbHelper;
    public static DBManager instance;

    public DBManager(Context context) {
        dbHelper = AuthDatabaseHelper.getInstance(context);
    }

    /**
     * The first context wins, and the helper it creates is itself a shared singleton.
     */
    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context);
        }
        return instance;
    }

    public void insert(String tableName, ContentValues values) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        NBSSQLiteInstrumentation.insert(database, tableName, null, values);
    }

    /**
     * A null where clause removes every row in the table.
     */
    public void deleteTable(String tableName) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        NBSSQLiteInstrumentation.delete(database, tableName, null, null);
    }

    /**
     * 根据运营商类型查询可用的渠道
     * @param operatorType 运营商类型
     * @return 渠道
     */
    public List<AuthInfo> queryAuthInfos(int operatorType) {
        List<AuthInfo> authInfos = new ArrayList<>();
        // Operator type 0 returns an empty list without touching the database.
        if (operatorType == 0) {
            return authInfos;
        }
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String columnName = Util.getColumnNameByOperator(operatorType);
        // Selects rows whose operator column, as named by Util.getColumnNameByOperator, equals 1,
        // oldest insert first.
        Cursor cursor = NBSSQLiteInstrumentation.query(database,
                "nl",
                new String[]{"cnid", "apd", "pey", "ept"},
                columnName + "=?",
                new String[]{String.valueOf(1)},
                null,
                null,
                "_id ASC");
        if (cursor == null) return authInfos;
        if (cursor.getCount() == 0) {
            cursor.close();
            return authInfos;
        }
        while(cursor.moveToNext()) {
            long expiredTime = cursor.getLong(3);
            // An expired row clears the whole table and ends the scan, returning only the rows
            // collected before it. For example, with a valid first row and an expired second row,
            // the caller gets one entry and the table is left empty.
            if (expiredTime < System.currentTimeMillis()) {
                cursor.close();
                deleteTable("nl");
                return authInfos;
            }
            int channelId = cursor.getInt(0);
            // Rows with an unknown channel id are skipped but stay in the table.
            if ( Channel.parse(channelId) == null){
                LogUtil.i("DBManager", "channel id："+ channelId +" not support");
                continue;
            }
            AuthInfo authInfo = new AuthInfo();
            authInfo.setExpiredTime(expiredTime);
            authInfo.setChannelId(channelId);
            authInfo.setAppId(cursor.getString(1));
            authInfo.setAppKey(cursor.getString(2));
            authInfos.add(authInfo);
        }
        cursor.close();
        return authInfos;
    }
}
