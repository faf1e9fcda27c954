/*
 * Stores name and score rows in the score table, reads them back with the highest score first, and
 * trims the table to its best rows.
 */
package com.pelbelor.db.top;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ScoreDao {
	private final String[] COLUMNS = new String[]{"_id","n","s"};
	private final String DELETE_SQL = "DELETE FROM score WHERE _id NOT IN (SELECT _id FROM score ORDER BY s DESC LIMIT ?)";

	public void insert(Score score, SQLiteDatabase db){
		final ContentValues v = new ContentValues();
		v.put("n", score.getName());
		v.put("s", score.getScore());
		db.insert("score", null, v);
	}

	/**
	 * Returns at most count rows, with the highest score first.
	 */
	public Cursor query(int count, SQLiteDatabase db){
		// The limit is passed as text, e.g. count 10 gives LIMIT 10.
		Cursor c = db.query("score", COLUMNS, null, null, null, null, "s DESC", count+"");
		return c;
	}

	/**
	 * Keeps the top rows by s and deletes the rest, e.g. top 10 leaves the ten highest scores.
	 */
	public void deleteFrom(int top, SQLiteDatabase db){
		String sql = DELETE_SQL.replace("?", top+"");
		db.execSQL(sql);
	}
}
