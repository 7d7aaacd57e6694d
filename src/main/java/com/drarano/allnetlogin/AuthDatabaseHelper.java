/*
 * Opens the SQLite file auth.db at schema version 1 and creates the one table, nl, that DBManager
 * reads and writes. DBManager maps the columns cnid, apd, pey and ept to channel id, app id, app
 * key and expiry time.
 */
package com.drarano.allnetlogin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class AuthDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Shared helper: getInstance builds it from the first context it is given and returns that
     * same object afterwards.
     */
    public static AuthDatabaseHelper instance;

    public AuthDatabaseHelper(Context context) {
        super(context, "auth.db", null, 1);
    }

    public static synchronized AuthDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthDatabaseHelper(context);
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        NBSSQLiteInstrumentation.execSQL(db, "create table if not exists nl(_id INTEGER PRIMARY KEY AUTOINCREMENT, cnid INTEGER,apd TEXT, pey TEXT, mce INTEGER,tca INTEGER,ucb INTEGER,ept INTEGER,ep INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
