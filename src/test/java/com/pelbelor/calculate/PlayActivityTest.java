/*
 * Plays real rounds of PlayActivity under Robolectric by reading the scene's sprites back.
 * screen() turns the digit and sign textures into equation text, answer() solves it, type()
 * presses the matching key sprites, and play() moves the main looper's clock forward. A media
 * player shadow records every player created, so the music can be checked without a device. The
 * tests cover scoring and saving, show-answer timing, pausing, music, the wait for the key sound
 * and each button on the game-over panel.
 */
package com.pelbelor.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.ads.AdView;
import com.pelbelor.db.top.Score;
import com.pelbelor.db.top.ScoreDao;
import com.stickycoding.rokon.Sprite;
import com.stickycoding.rokon.Texture;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
	PlayActivity activity;
	private PlayScene scene;
	private List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void playingMediaIsTheDevicesPart() {
		// Every data source reports 60 000 ms of media with no preparation delay, so prepare() and
		// start() succeed.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Players are recorded in creation order, so index 0 is the first round's music and index
		// 1 the player made on resume.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	void start(boolean sound, boolean showAnswer, boolean music) {
		// The settings are written before the activity is built, because its setup reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences(Setting.SETTING_NAME, Context.MODE_PRIVATE).edit().putBoolean(Setting.SOUND, sound)
				.putBoolean(Setting.HAS_SPACE_TIME, showAnswer).putBoolean(Setting.MUSIC, music).commit();
		activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
		scene = (PlayScene) activity.getScene();
	}

	private List<Sprite> sprites() {
		List<Sprite> all = new ArrayList<Sprite>();
		// Walks the same five layers the scene makes with super(5).
		for (int layer = 0; layer < 5; layer++) {
			all.addAll(scene.getLayer(layer));
		}
		return all;
	}

	private Sprite drawn(Texture texture) {
		for (Sprite s : sprites()) {
			if (s.getTexture() == texture) {
				return s;
			}
		}
		return null;
	}

	/** The equation line as drawn, e.g. "7+5=12". */
	String screen() {
		StringBuilder line = new StringBuilder();
		for (Sprite s : sprites()) {
			// Any texture other than a digit or sign, such as the frame or a mark, adds nothing to
			// the line.
			for (int i = 0; i < 10; i++) {
				if (s.getTexture() == Textures.showNum[i]) {
					line.append(i);
				}
			}
			for (Map.Entry<Character, Texture> sign : Textures.signs.entrySet()) {
				if (s.getTexture() == sign.getValue()) {
					line.append(sign.getKey());
				}
			}
		}
		return line.toString();
	}

	int answer() {
		// Splits the text before '=' wherever digits and non-digits meet, so "12*3=" gives "12",
		// "*", "3" and an answer of 36.
		String[] q = screen().split("=")[0].split("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)");
		int a = Integer.parseInt(q[0]), b = Integer.parseInt(q[2]);
		switch (q[1].charAt(0)) {
		case '+': return a + b;
		case '-': return a - b;
		case '*': return a * b;
		default: return a / b;
		}
	}

	/** Another number with as many digits. */
	static int wrong(int answer) {
		String s = String.valueOf(answer);
		// Swaps the first digit between 1 and something else, so 12 becomes 22, 305 becomes 105
		// and 7 becomes 1.
		return Integer.parseInt((s.charAt(0) == '1' ? "2" : "1") + s.substring(1));
	}

	void type(int number) {
		for (char c : String.valueOf(number).toCharArray()) {
			for (Sprite s : sprites()) {
				// Each digit presses the key sprite whose input equals it; the scene ignores the
				// coordinates and the event.
				if (s instanceof InputSprite && ((InputSprite) s).getInput() == c - '0') {
					scene.onTouchDown(s, 0, 0, null);
				}
			}
		}
	}

	static void play(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	View panel() {
		// The first child of the widget layer, or null when no overlay is shown.
		return activity.getInterface().getChildCount() == 0 ? null : activity.getInterface().getChildAt(0);
	}

	String text(int id) {
		return ((TextView) panel().findViewById(id)).getText().toString();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls for up to about 10 s, idling the main looper between tries so that runnables
		// posted by network callbacks can run.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void answersCountAndTheClockEndsTheRoundOnThePanelWithTheScoreSaved() {
		// Filling the table with 20 scores of 5 means the new score must push one of them out.
		for (int i = 0; i < PlayScene.LOCAL_TOP; i++) {
			new ScoreDao().insert(new Score("low", 5), DBInfo.getDataBase(RuntimeEnvironment.getApplication()));
		}
		start(false, false, false);
		assertTrue(screen(), screen().matches("\\d\\+\\d="));
		type(answer());
		assertTrue(screen().matches("\\d\\+\\d=")); // the next question at once, with no mark
		type(wrong(answer()));
		// With show-answer off, a wrong answer gets no mark.
		assertNull(drawn(Textures.answerError));
		// The round must end after 34 s but before 35.1 s.
		play(34000);
		assertNull(panel());
		play(1100);
		assertEquals("1", text(R.id.right_val));
		assertEquals("1", text(R.id.error_val));
		assertEquals("9", text(R.id.score_val)); // 1 + 1 for the numbers, 5 + 2 for '+'
		assertEquals(activity.getString(R.string.default_player), text(R.id.player));
		assertEquals(View.GONE, panel().findViewById(R.id.send_to_server).getVisibility()); // under 100
		Cursor c = new ScoreDao().query(100, DBInfo.getDataBase(activity));
		assertTrue(c.moveToFirst());
		assertEquals(9, c.getInt(c.getColumnIndex("s")));
		assertEquals(PlayScene.LOCAL_TOP, c.getCount()); // a 5 is cut
		// With music off, no player is ever created.
		assertTrue(players.isEmpty());
	}

	@Test
	public void showAnswerMarksTheAnswerAndShowsTheRealOneForItsTime() {
		start(false, true, false);
		String question = screen();
		int answer = answer();
		type(answer);
		assertNotNull(drawn(Textures.answerRight));
		// The answer stays on show through 1.9 s and is gone by 2.1 s.
		play(1900);
		assertEquals(question + answer, screen());
		play(200);
		assertNull(drawn(Textures.answerRight));
		question = screen();
		answer = answer();
		type(wrong(answer));
		assertNotNull(drawn(Textures.answerError));
		assertEquals(question + answer, screen());
		type(1); // the pad waits
		assertEquals(question + answer, screen());
	}

	@Test
	public void pauseStopsTheClockAndThePadAndShowsTheAd() {
		start(false, false, false);
		String question = screen();
		scene.onTouchDown(drawn(Textures.pause), 0, 0, null);
		assertTrue(panel() instanceof AdView);
		// A minute spent paused uses up none of the round: after resuming, the round still ends
		// between 34 s and 35.1 s.
		play(60000);
		type(1);
		assertEquals(question, screen());
		assertTrue(panel() instanceof AdView);
		scene.onTouchDown(drawn(Textures.start), 0, 0, null);
		assertNull(panel());
		play(34000);
		assertNull(panel());
		play(1100);
		assertNotNull(panel().findViewById(R.id.score_val));
	}

	@Test
	public void musicLoopsWhileARoundRuns() {
		start(false, false, true);
		MediaPlayer music = players.get(0);
		assertTrue(music.isPlaying() && music.isLooping());
		scene.onTouchDown(drawn(Textures.pause), 0, 0, null);
		// Pausing releases the player rather than pausing it, and resuming creates a new one.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		scene.onTouchDown(drawn(Textures.start), 0, 0, null);
		assertTrue(players.get(1).isPlaying());
		play(36000);
		// Game over releases the second player too.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
	}

	@Test
	public void withSoundTheSceneWaitsForTheKeySound() {
		start(true, false, false);
		// With sound on, the scene is only created once the key sound has finished loading.
		assertNull(scene);
		activity.onLoadComplete(null, 1, 0); // SoundPool's callback, the device's part
		scene = (PlayScene) activity.getScene();
		assertTrue(screen().matches("\\d\\+\\d="));
		type(answer());
		assertTrue(screen().matches("\\d\\+\\d="));
	}

	@Test
	public void panelRefusesABlankNameReportsAStoppedServerSharesReplaysAndGoesBack() throws Exception {
		start(false, false, false);
		// A threshold of 0 makes the send button visible for this score of 0.
		activity.getSharedPreferences(Setting.PREF_NAME, Context.MODE_PRIVATE).edit().putInt(Setting.SEND_TO_SERVER_MIN, 0).commit();
		play(36000);
		((TextView) panel().findViewById(R.id.player)).setText(" ");
		panel().findViewById(R.id.send_to_server).performClick();
		waitFor(() -> activity.getString(R.string.name).equals(ShadowToast.getTextOfLatestToast()));

		((TextView) panel().findViewById(R.id.player)).setText("Ann"); // nothing listens on the server's port
		panel().findViewById(R.id.send_to_server).performClick();
		waitFor(() -> activity.getString(R.string.send_fail).equals(ShadowToast.getTextOfLatestToast()));

		panel().findViewById(R.id.share).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.share_content, 0), share.getStringExtra(Intent.EXTRA_TEXT));
		// Sharing writes the image file into the app's private files.
		assertTrue(activity.getFileStreamPath(PlayScene.SHARE_FILE).length() > 0);

		View panel = panel();
		panel.findViewById(R.id.replay).performClick();
		assertNull(panel());
		assertTrue(screen().matches("\\d\\+\\d="));
		play(36000);
		// The name sent earlier was saved as the player, so the next panel fills it in.
		assertEquals("Ann", text(R.id.player));
		// The first panel's back button still works after that panel was removed.
		panel.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}
}
