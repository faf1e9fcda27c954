/*
 * Opens the app's SQLite database through a DB helper that is given a single creator, TopCreator.
 */
package com.pelbelor.calculate;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pelbelor.db.DB;
import com.pelbelor.db.DBCreator;
import com.pelbelor.db.top.TopCreator;

import java.util.ArrayList;
import java.util.List;

public class DBInfo {
	public static final int DB_VERSION = 2;
	public static final String DB_NAME = "calculate";
	
	/**
	 * Each call builds a new helper and returns a writable database; the caller owns it and must
	 * close it, as PlayActivity does in onDestroy.
	 */
	public static SQLiteDatabase getDataBase(Context ctx){
		Log.d("DB", "DBInfo getDatabase()");
		List<DBCreator> creators = new ArrayList<DBCreator>(1);
		creators.add(new TopCreator());
		DB db = new DB(creators, ctx, DBInfo.DB_NAME, null, DBInfo.DB_VERSION);
		return db.getWritableDatabase();
	}
}
