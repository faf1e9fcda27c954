/*
 * Callback through which a module creates its tables inside DB.onCreate.
 */
package com.pelbelor.db;

import android.database.sqlite.SQLiteDatabase;

public interface DBCreator {
	void onCreate(SQLiteDatabase db);
}
