/*
 * Creates the score table that ScoreDao uses; CursorAdapter needs the _id column.
 */
package com.pelbelor.db.top;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pelbelor.db.DBCreator;

public class TopCreator implements DBCreator {
	private static final String TAG = "DB";
	private static final String SCHEMA = "CREATE TABLE score(_id INTEGER PRIMARY KEY AUTOINCREMENT,n TEXT,s INTEGER)";

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(TAG, SCHEMA);
		// Runs inside DB.onCreate, so only for a new database.
		db.execSQL(SCHEMA);
	}

}
