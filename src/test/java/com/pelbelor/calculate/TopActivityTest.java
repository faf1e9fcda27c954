package com.pelbelor.calculate;

import static com.pelbelor.calculate.PlayActivityTest.play;
import static com.pelbelor.calculate.PlayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.db.top.Score;
import com.pelbelor.db.top.ScoreDao;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {
	private ScoreServer server;
	private TopActivity top;

	private void startServer() throws Exception {
		server = new ScoreServer(URI.create(ServerInfo.SERVER_URL).getPort());
		server.start();
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	private static void post(String name, int score) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(ServerInfo.URL_SUBMIT).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("n=" + name + "&s=" + score).getBytes("UTF-8"));
		assertEquals(200, c.getResponseCode());
	}

	private List<ListView> lists() {
		List<ListView> found = new ArrayList<ListView>();
		find(top.getWindow().getDecorView(), found);
		return found;
	}

	private static void find(View v, List<ListView> found) {
		if (v instanceof ListView) {
			found.add((ListView) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				find(((ViewGroup) v).getChildAt(i), found);
			}
		}
	}

	/** The page of server scores other than the one given. */
	private ListView serverPage(ListView other) {
		for (ListView list : lists()) {
			if (list.getAdapter() instanceof HeaderViewListAdapter && list != other) {
				return list;
			}
		}
		return null;
	}

	private static TextView footer(ListView list) {
		return (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	private static String scores(ListView list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount(); i++) {
			Score score = (Score) list.getAdapter().getItem(i);
			s.append(score.getName()).append(':').append(score.getScore()).append(' ');
		}
		return s.toString().trim();
	}

	private void waitForFooter(ListView list, int text) throws Exception {
		waitFor(() -> top.getString(text).equals(footer(list).getText().toString()));
	}

	@Test
	public void localPageListsSavedScoresBestFirst() {
		ScoreDao dao = new ScoreDao();
		for (int s : new int[] { 5, 30, 12 }) {
			dao.insert(new Score("p" + s, s), DBInfo.getDataBase(RuntimeEnvironment.getApplication()));
		}
		top = Robolectric.buildActivity(TopActivity.class).setup().get();
		ListView local = lists().get(0);
		// the pager below the tabs gets the screen's width
		assertEquals(top.getWindow().getDecorView().getWidth(), local.getWidth());
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < local.getAdapter().getCount(); i++) {
			shown.append(((TextView) local.getAdapter().getView(i, null, local).findViewById(R.id.score)).getText()).append(' ');
		}
		assertEquals("30 12 5 ", shown.toString());
	}

	@Test
	public void weekPageListsTheServersScoresAPageAtATime() throws Exception {
		startServer();
		for (int i = 1; i <= 15; i++) {
			post("p" + i, i);
		}
		top = Robolectric.buildActivity(TopActivity.class).setup().get();
		ListView week = serverPage(null);
		waitForFooter(week, R.string.load_more);
		assertEquals("p15:15 p14:14 p13:13 p12:12 p11:11 p10:10 p9:9 p8:8 p7:7 p6:6", scores(week));
		footer(week).performClick();
		waitForFooter(week, R.string.no_more_data);
		assertEquals(15, ((HeaderViewListAdapter) week.getAdapter()).getWrappedAdapter().getCount());
	}

	@Test
	public void aStoppedServerGivesLoadFailAndATapTriesAgain() throws Exception {
		top = Robolectric.buildActivity(TopActivity.class).setup().get();
		ListView week = serverPage(null);
		waitForFooter(week, R.string.load_fail);
		startServer();
		footer(week).performClick();
		waitForFooter(week, R.string.no_more_data);
	}

	@Test
	public void aScoreSentFromTheGameOverPanelComesBackInTheAllTimePage() throws Exception {
		startServer();
		PlayActivityTest game = new PlayActivityTest();
		game.start(false, false, false);
		RuntimeEnvironment.getApplication().getSharedPreferences(Setting.PREF_NAME, Context.MODE_PRIVATE).edit()
				.putInt(Setting.SEND_TO_SERVER_MIN, 0).commit();
		game.type(game.answer());
		play(36000);
		((TextView) game.panel().findViewById(R.id.player)).setText("Bob");
		game.panel().findViewById(R.id.send_to_server).performClick();
		waitFor(() -> game.activity.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));

		top = Robolectric.buildActivity(TopActivity.class).setup().get();
		ListView week = serverPage(null);
		ArrayList<View> tab = new ArrayList<View>();
		top.getWindow().getDecorView().findViewsWithText(tab, top.getString(R.string.history), View.FIND_VIEWS_WITH_TEXT);
		((View) tab.get(0).getParent()).performClick();
		play(1000);
		ListView history = serverPage(week);
		waitForFooter(history, R.string.no_more_data);
		assertEquals("Bob:9", scores(history));
	}
}
