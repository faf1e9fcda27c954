/*
 * Opens the app's SQLite database and, when the database file is first created, lets each
 * DBCreator in the list add its schema, in list order.
 */
package com.pelbelor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DB extends SQLiteOpenHelper {
	private static final String TAG = "DB";
	private List<DBCreator> creators = new ArrayList<DBCreator>();

	/**
	 * The given list itself is stored, so later addDBCreator calls append to the caller's list.
	 */
	public DB(List<DBCreator> creators,
			Context context, String name,
			SQLiteDatabase.CursorFactory factory,int version) {
		super(context, name, factory, version);
		this.creators = creators;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(TAG, "onCreate()");
		for(DBCreator c : creators){
			c.onCreate(db);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Only creators added before the first database open take part, because onCreate runs just
	 * once for a new database file.
	 */
	public void addDBCreator(DBCreator creator){
		Log.d(TAG, "addDBCreator()");
		this.creators.add(creator);
	}
}
