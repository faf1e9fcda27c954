/*
 * Shows score rows in a list: newView inflates one row layout, and bindView fills its name and
 * score text views from the cursor's n and s columns.
 */
package com.pelbelor.db.top;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class TopCursorAdapter extends CursorAdapter {
	private int nameId;
	private int scoreId;
	private int layoutId;


	/**
	 * nameId and scoreId must exist in layoutId, else findViewById returns null and setText
	 * throws.
	 */
	public TopCursorAdapter(Context context, Cursor c, boolean autoRequery,
			int layoutId, int nameId, int scoreId) {
		super(context, c, autoRequery);
		this.layoutId = layoutId;
		this.nameId   = nameId;
		this.scoreId  = scoreId;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView nameTV = (TextView)view.findViewById(nameId);
		TextView scoreTV = (TextView)view.findViewById(scoreId);
		// Columns are found by name, so the cursor must include n and s, as ScoreDao.query does; s
		// is read as text.
		String n = cursor.getString(cursor.getColumnIndex("n"));
		String s = cursor.getString(cursor.getColumnIndex("s"));
		nameTV.setText(n);
		scoreTV.setText(s+"");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is false because the list attaches the returned row itself.
		return inflater.inflate(layoutId, parent, false);
	}

}
