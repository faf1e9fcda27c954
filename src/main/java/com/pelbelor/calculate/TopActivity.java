/*
 * Shows the scores on three tabs: the local SQLite table, read through one cursor, and the
 * server's weekly and all-time lists. The three pages are built in advance as views and handed to
 * a PagerAdapter inside TabLayout, in the same order as the tabs. Each ServerPage asks ServerTop
 * for PAGE_SIZE rows from its offset, parses the JSON array in the response callback, and applies
 * the rows on the UI thread. Its footer shows the loading state, and a tap on it requests the next
 * page. The cursor and database opened in onCreate are closed in onDestroy.
 */
package com.pelbelor.calculate;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.activity.CommonActivity;
import com.pelbelor.db.top.Score;
import com.pelbelor.db.top.ScoreDao;
import com.pelbelor.db.top.TopCursorAdapter;
import com.pelbelor.net.HttpConnector;
import com.pelbelor.net.StatusCode;
import com.pelbelor.top.ServerTop;
import com.pelbelor.top.TopArrayAdapter;
import com.pelbelor.uilib.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The leaderboard, opened by the action com.pelbelor.calculate.top: the local table, the week's
 * and all-time server scores, one tab each.
 */
public class TopActivity extends CommonActivity {
	// ServerTop.query types
	public static final int TYPE_WEEK = 0;
	public static final int TYPE_HISTORY = 1;
	/**
	 * A reply with fewer rows than this marks the end of the list.
	 */
	public static final int PAGE_SIZE = 10;

	private SQLiteDatabase db = null;
	/**
	 * Stays open as the local adapter's data until onDestroy.
	 */
	private Cursor cursor = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top_layout);

		db = DBInfo.getDataBase(this);
		cursor = new ScoreDao().query(PlayScene.LOCAL_TOP, db);
		// The pages must be added in the same order as the tabs below.
		final List<View> pages = new ArrayList<View>(3);
		View local = getLayoutInflater().inflate(R.layout.top_ctn, null);
		((ListView) local.findViewById(R.id.list)).setAdapter(new TopCursorAdapter(this, cursor, false, R.layout.top_item, R.id.name, R.id.score));
		pages.add(local);
		pages.add(new ServerPage(TYPE_WEEK).page);
		pages.add(new ServerPage(TYPE_HISTORY).page);

		List<View> tabs = new ArrayList<View>(3);
		tabs.add(tab(R.drawable.tab_local, R.string.local));
		tabs.add(tab(R.drawable.tab_week, R.string.week));
		tabs.add(tab(R.drawable.tab_history, R.string.history));

		PagerAdapter adapter = new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page view is its own key object.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The same prebuilt view is added each time, so a page keeps its loaded rows when
				// it is swiped away and back.
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		};
		TabLayout tabLayout = new TabLayout(tabs, adapter, R.drawable.square, this);
		((ViewGroup) findViewById(R.id.frame)).addView(tabLayout);
	}

	private View tab(int icon, int title) {
		View tab = getLayoutInflater().inflate(R.layout.top_tab, null);
		((ImageView) tab.findViewById(R.id.tab_icon)).setImageResource(icon);
		((TextView) tab.findViewById(R.id.tab_title)).setText(title);
		return tab;
	}

	@Override
	protected void onDestroy() {
		// The cursor is closed before the database it reads from.
		cursor.close();
		db.close();
		super.onDestroy();
	}

	/**
	 * A page of server scores, PAGE_SIZE at a time; its footer loads the next page.
	 */
	private class ServerPage implements View.OnClickListener, HttpConnector.Response {
		private int type;
		private View page;
		private TextView footer;
		private TopArrayAdapter adapter;
		/**
		 * The number of rows loaded so far, which is also where the next request starts.
		 */
		private int offset = 0;
		/**
		 * loading blocks a second request while one is in flight; end is set once a short page has
		 * arrived.
		 */
		private boolean loading = false;
		private boolean end = false;

		ServerPage(int type) {
			this.type = type;
			page = getLayoutInflater().inflate(R.layout.top_ctn, null);
			ListView list = (ListView) page.findViewById(R.id.list);
			// Inflated against the list without attaching, so the footer gets the list's layout
			// params.
			footer = (TextView) getLayoutInflater().inflate(R.layout.load_button, list, false);
			footer.setOnClickListener(this);
			list.addFooterView(footer);
			adapter = new TopArrayAdapter(TopActivity.this, R.layout.top_item, R.id.name, R.id.score);
			list.setAdapter(adapter);
			// The first page is requested at construction, so both server tabs query as soon as
			// the activity opens.
			load();
		}

		private void load() {
			loading = true;
			footer.setText(R.string.loading);
			new ServerTop().query(ServerInfo.URL_QUERY, type, offset, PAGE_SIZE, this);
		}

		@Override
		public void onClick(View v) {
			if (!loading && !end) {
				load();
			}
		}

		@Override
		public void onResponse(HttpResponse response) {
			// A non-OK status is handled the same way as a network failure.
			if (StatusCode.statusCode(response.getStatusLine().toString()) != StatusCode.OK) {
				onError();
				return;
			}
			try {
				// Parsing happens in the callback; all changes to the adapter, offset and footer
				// are posted to the UI thread.
				final JSONArray scores = new JSONArray(EntityUtils.toString(response.getEntity(), "UTF-8"));
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < scores.length(); i++) {
							JSONObject s = scores.optJSONObject(i);
							// optString and optInt give an empty name or 0 when a key is missing.
							adapter.addScore(new Score(s.optString("n"), s.optInt("s")));
						}
						adapter.notifyDataSetChanged();
						// A full page of 10 moves offset to 10 and keeps more to load; a later
						// page of 4 moves it to 14 and sets end.
						offset += scores.length();
						end = scores.length() < PAGE_SIZE;
						footer.setText(end ? R.string.no_more_data : R.string.load_more);
						loading = false;
					}
				});
			} catch (Exception e) {
				// Any failure to read or parse the body ends like a network error: loading is
				// cleared so a tap retries from the same offset.
				onError();
			}
		}

		@Override
		public void onError() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					footer.setText(R.string.load_fail);
					loading = false;
				}
			});
		}
	}
}
