/*
 * Feeds a list view with Score rows by inflating the given row layout and filling its name and
 * score TextViews. Rows are only ever appended through addScore, which does not call
 * notifyDataSetChanged, so callers do that to refresh a list already on screen.
 */
package com.pelbelor.top;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelbelor.db.top.Score;

import java.util.ArrayList;
import java.util.List;

public class TopArrayAdapter extends BaseAdapter {

	private List<Score> list = null;
	private Context _ctx = null;
	private LayoutInflater inflater = null;
	private int resourceId;
	private int nameId;
	private int scoreId;

	/**
	 * nameId and scoreId must be TextView ids inside the resourceId layout.
	 */
	public TopArrayAdapter(Context ctx, int resourceId, int nameId, int scoreId) {
		this._ctx = ctx;
		this.resourceId = resourceId;
		this.nameId = nameId;
		this.scoreId = scoreId;
		list = new ArrayList<Score>();
		inflater = (LayoutInflater) _ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	public void addScore(Score st) {
		list.add(st);
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable if rows were ever reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// A recycled convertView is reused as is. Passing parent with attachToRoot false gives
			// the row the parent's layout params but leaves adding it to the list.
			view = inflater.inflate(resourceId, parent, false);
		}
		TextView nameTV = (TextView) view.findViewById(nameId);
		nameTV.setText(list.get(position).getName());

		TextView scoreTV = (TextView) view.findViewById(scoreId);
		// The int is turned into text because setText(int) would treat it as a string resource id.
		scoreTV.setText(list.get(position).getScore() + "");

		return view;
	}

}
