/*
 * Runs one timed round of the arithmetic game on a five-layer rokon scene. The constructor lays
 * out the background, header, time bar, pause button and a 3 by 4 key pad, then starts a round.
 * onGameLoop takes real elapsed ticks off the round's time, shrinks the bar, and moves to the next
 * question once an answer's display time runs out. onTouchDown passes keys to the GameProcessor
 * and mirrors the typed digits on the equation layer. When time runs out, gameOver saves the score
 * to the local SQLite table and shows a panel with send, share, replay and back buttons; the pause
 * overlay and this panel are Android views added on the UI thread.
 */
package com.pelbelor.calculate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbelor.db.top.Score;
import com.pelbelor.db.top.ScoreDao;
import com.pelbelor.math.U;
import com.pelbelor.math.element.Element;
import com.pelbelor.math.element.Sign;
import com.pelbelor.math.equations.Equation;
import com.pelbelor.net.HttpConnector;
import com.pelbelor.net.StatusCode;
import com.pelbelor.share.Share;
import com.pelbelor.top.ServerTop;
import com.stickycoding.rokon.Scene;
import com.stickycoding.rokon.Sprite;
import com.stickycoding.rokon.Texture;
import com.stickycoding.rokon.Time;

import java.io.IOException;

import org.apache.http.HttpResponse;

/**
 * One round: a question at a time answered on the pad against the clock, then the game-over
 * panel on the engine's Android widget layer.
 */
public class PlayScene extends Scene {
	private static final String TAG = "PlayScene";

	// The local table keeps this many best scores.
	public static final int LOCAL_TOP = 20;
	/**
	 * Asset opened by startMusic and played on a loop.
	 */
	public static final String MUSIC = "sounds/music.wav";
	public static final String SHARE_FILE = "share.png";
	public static final int SHARE_VERSION = 1;

	/**
	 * Indexes into the five layers made by super(5); EQUATION and MARK are cleared and refilled
	 * for each question, while the others are filled once in the constructor.
	 */
	private static final int BACKGROUND = 0;
	private static final int FRAME = 1;
	private static final int EQUATION = 2;
	private static final int MARK = 3;
	private static final int CONTROL = 4;

	private PlayActivity activity = null;
	private GameContext ctx = null;
	private SQLiteDatabase db = null;
	private View pausedAdView = null;
	private GameProcessor processor = null;
	private Equation equation = null;
	// digits typed for the current question
	private StringBuilder typed = new StringBuilder();

	private Sprite pauseButton = null;
	private Sprite timeBar = null;
	/**
	 * Full width of the time bar, reached when the whole period is left.
	 */
	private float barWidth;
	private float charWidth;
	private float charHeight;
	private float equationY;
	private float markX;
	private float margin;

	private boolean paused = false;
	private boolean over = false;
	private long left = 0; // ms of the round
	private long space = 0; // ms the answer stays shown
	/**
	 * Updated on every loop, even while paused or over, so time spent paused is never charged to
	 * the round afterwards.
	 */
	private long lastTick = 0;

	/**
	 * Null whenever no player exists; startMusic relies on this to avoid creating a second player.
	 */
	private MediaPlayer music = null;

	public PlayScene(PlayActivity activity, GameContext ctx, SQLiteDatabase db, float density, View pausedAdView) {
		super(5);
		this.activity = activity;
		this.ctx = ctx;
		this.db = db;
		this.pausedAdView = pausedAdView;

		float w = PlayActivity.SCREEN_WIDTH;
		float h = PlayActivity.SCREEN_HEIGHT;
		// All sizes are in dp scaled by density; at density 1.5 the margin is 12 px and the header
		// 72 px high.
		margin = 8 * density;
		float topHeight = 48 * density;
		float frameHeight = 80 * density;
		add(BACKGROUND, sprite(0, 0, w, h, Textures.gamebg));
		add(FRAME, sprite(0, 0, w, topHeight, Textures.topbg));
		add(FRAME, sprite(0, topHeight, w, frameHeight, Textures.equationFrame));
		pauseButton = sprite(w - topHeight, 0, topHeight, topHeight, Textures.pause);
		add(CONTROL, pauseButton);
		// The bar runs from the left margin up to the pause button; with w 480 at density 1.5 that
		// is 480 - 72 - 24 = 384 px.
		barWidth = w - topHeight - 2 * margin;
		timeBar = sprite(margin, topHeight / 3, barWidth, topHeight / 3, Textures.progress);
		add(CONTROL, timeBar);

		// an equation has at most 16 characters: 4 + 4 digits and a 5 digit answer
		charWidth = Math.min(24 * density, (w - 2 * margin) / 16);
		// Glyphs are 2:3; with w 480 at density 1.5, charWidth is min(36, 456 / 16 = 28.5) = 28.5
		// and charHeight 42.75.
		charHeight = charWidth * 1.5f;
		equationY = topHeight + (frameHeight - charHeight) / 2;
		// The right or wrong mark is a charHeight square that sits against the right margin.
		markX = w - margin - charHeight;

		// 1 2 3 / 4 5 6 / 7 8 9 / 0 delete
		float padY = topHeight + frameHeight + margin;
		float keyWidth = w / 3;
		float keyHeight = (h - padY) / 4;
		for (int i = 1; i <= 9; i++) {
			// Key i sits in column (i - 1) % 3 and row (i - 1) / 3, so key 5 lands at x =
			// keyWidth, y = padY + keyHeight.
			add(CONTROL, new InputSprite(i, (i - 1) % 3 * keyWidth, padY + (i - 1) / 3 * keyHeight, keyWidth, keyHeight,
					Textures.num[i], Textures.numP[i]));
		}
		// Zero goes in the middle of the bottom row and delete on its right; the bottom-left cell
		// stays empty.
		add(CONTROL, new InputSprite(0, keyWidth, padY + 3 * keyHeight, keyWidth, keyHeight, Textures.num[0], Textures.numP[0]));
		add(CONTROL, new InputSprite(GameProcessor.INPUT_DELETE, 2 * keyWidth, padY + 3 * keyHeight, keyWidth, keyHeight,
				Textures.delete, Textures.deleteP));

		// The processor must exist before newRound, which calls it.
		processor = new GameProcessor(ctx);
		newRound();
	}

	private Sprite sprite(float x, float y, float width, float height, Texture texture) {
		Sprite s = new Sprite(x, y, width, height);
		s.setTexture(texture);
		return s;
	}

	private void newRound() {
		// update() clears the processor's score for the new round.
		processor.update();
		left = ctx.getPeriod();
		space = 0;
		// Resetting lastTick keeps the time spent on the game-over panel from being charged to the
		// new round.
		lastTick = Time.getTicks();
		over = false;
		nextQuestion();
		startMusic();
	}

	private void nextQuestion() {
		equation = processor.question();
		typed.setLength(0);
		clearLayer(MARK);
		showEquation(typed);
	}

	/**
	 * Draws the equation and, after it, the given digits.
	 */
	private void showEquation(CharSequence digits) {
		// The whole line is redrawn on every call, so the layer never keeps glyphs left over from
		// an earlier state.
		clearLayer(EQUATION);
		float x = margin;
		for (int i = 0; i < equation.length(); i++) {
			Element e = equation.getElementAt(i);
			// Each element is drawn part by part, so a multi-digit number such as 12 takes two
			// glyph cells.
			for (int j = 0; j < e.elementsLength(); j++) {
				Element part = e.getElementAt(j);
				Texture t = part instanceof Sign ? Textures.signs.get(((Sign) part).getCharVal()) : Textures.showNum[part.getIntVal()];
				add(EQUATION, sprite(x, equationY, charWidth, charHeight, t));
				x += charWidth;
			}
		}
		for (int i = 0; i < digits.length(); i++) {
			// Each character is turned into a showNum index by subtracting '0'.
			add(EQUATION, sprite(x, equationY, charWidth, charHeight, Textures.showNum[digits.charAt(i) - '0']));
			x += charWidth;
		}
	}

	@Override
	public void onGameLoop() {
		long now = Time.getTicks();
		long passed = now - lastTick;
		// lastTick is taken before the paused check so that the next running frame only counts its
		// own gap.
		lastTick = now;
		if (paused || over) {
			return;
		}
		left -= passed;
		// The clock is clamped at zero and gameOver runs only once, because it sets over and later
		// frames return early.
		if (left <= 0) {
			left = 0;
			timeBar.setWidth(0);
			gameOver();
			return;
		}
		// The bar shrinks in proportion to the time left: with a 35 000 ms period and 17 500 ms
		// left it is half of barWidth.
		timeBar.setWidth(barWidth * left / ctx.getPeriod());
		// The round clock keeps running while an answer is on show; when space reaches zero the
		// next question appears.
		if (space > 0) {
			space -= passed;
			if (space <= 0) {
				space = 0;
				nextQuestion();
			}
		}
	}

	@Override
	public void onTouchDown(Sprite sprite, float x, float y, MotionEvent event) {
		// Once the round is over, the scene ignores every touch and only the panel's buttons act.
		if (over) {
			return;
		}
		if (sprite == pauseButton) {
			if (paused) {
				resume();
			} else {
				pause();
			}
			return;
		}
		// The pad is ignored while paused and while an answered question is still on show.
		if (paused || processor.isAnswered() || !(sprite instanceof InputSprite)) {
			return;
		}
		InputSprite key = (InputSprite) sprite;
		key.doTouch();
		// The processor does the judging; typed only mirrors the keys for display, and delete on
		// an empty entry leaves it empty.
		processor.input(key.getInput());
		if (key.getInput() == GameProcessor.INPUT_DELETE) {
			if (typed.length() > 0) {
				typed.setLength(typed.length() - 1);
			}
		} else {
			typed.append(key.getInput());
		}
		showEquation(typed);
		if (processor.isAnswered()) {
			answered();
		}
	}

	private void answered() {
		// Without show-answer time there is no mark and no pause between questions.
		if (!ctx.isHasSpaceTime()) {
			nextQuestion();
			return;
		}
		if (processor.isAnswerRight()) {
			add(MARK, sprite(markX, equationY, charHeight, charHeight, Textures.answerRight));
		} else {
			add(MARK, sprite(markX, equationY, charHeight, charHeight, Textures.answerError));
			// On a wrong answer, the correct answer replaces the typed digits on the line.
			showEquation(equation.answer().getStringVal());
		}
		space = ctx.getAnswerSpaceTime();
	}

	@Override
	public void onPause() {
		// Only a running round is paused, so a second onPause does not add the overlay view twice.
		if (!paused && !over) {
			pause();
		}
	}

	private void pause() {
		paused = true;
		pauseButton.setTexture(Textures.start);
		stopMusic();
		showCentered(pausedAdView);
	}

	/**
	 * Adds the view at the centre of the engine's Android widget layer, on the UI thread.
	 */
	private void showCentered(View view) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The engine runs scene callbacks off the UI thread, so the overlay is added through
		// runOnUiThread.
		activity.runOnUiThread(new AddViewTask<RelativeLayout.LayoutParams>(activity.getInterface(), view, lp));
	}

	private void resume() {
		paused = false;
		pauseButton.setTexture(Textures.pause);
		startMusic();
		// Removing all views also removes the game-over panel if one were shown.
		activity.runOnUiThread(new RemoveAllViewTask(activity.getInterface()));
	}

	private void startMusic() {
		// Does nothing when music is off or a player already exists, so neither resume nor
		// newRound stacks players.
		if (!ctx.bgMusicOn || music != null) {
			return;
		}
		try {
			AssetFileDescriptor afd = activity.getAssets().openFd(MUSIC);
			music = new MediaPlayer();
			// The asset lives inside the APK, so the player is given the file's offset and length
			// within it.
			music.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			music.setLooping(true);
			music.prepare();
			music.start();
		} catch (IOException e) {
			Log.e(TAG, "music", e);
			stopMusic();
		}
	}

	private void stopMusic() {
		if (music != null) {
			music.release();
			music = null;
		}
	}

	private void gameOver() {
		// over is set first so that the loop and touch handlers stop before the slower saving
		// work.
		over = true;
		stopMusic();
		// onGameOver can still change the score through the error penalty, so the score is read
		// only afterwards.
		processor.onGameOver();
		final int score = processor.getScore();

		final SharedPreferences prefs = activity.getSharedPreferences(Setting.PREF_NAME, Context.MODE_PRIVATE);
		String player = prefs.getString(Setting.PLAYER, activity.getString(R.string.default_player));
		ScoreDao dao = new ScoreDao();
		// The new row goes in first, then deleteFrom cuts the table back to LOCAL_TOP rows.
		dao.insert(new Score(player, score), db);
		dao.deleteFrom(LOCAL_TOP, db);

		// The panel is inflated without a parent; showCentered gives it its layout params.
		View panel = activity.getLayoutInflater().inflate(R.layout.gameover_dialog, null);
		((TextView) panel.findViewById(R.id.right_val)).setText(String.valueOf(processor.getRightCount()));
		((TextView) panel.findViewById(R.id.error_val)).setText(String.valueOf(processor.getErrorCount()));
		((TextView) panel.findViewById(R.id.score_val)).setText(String.valueOf(score));
		// The listeners read this field when clicked, so they send whatever name is typed at that
		// moment.
		final EditText name = (EditText) panel.findViewById(R.id.player);
		name.setText(player);

		View send = panel.findViewById(R.id.send_to_server);
		// Below the threshold stored in preferences, the send button is hidden.
		if (score < prefs.getInt(Setting.SEND_TO_SERVER_MIN, Setting.SEND_TO_SERVER_MIN_DEFAULT)) {
			send.setVisibility(View.GONE);
		}
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(prefs, name.getText().toString(), score);
			}
		});
		panel.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Share.share(activity, SHARE_FILE, activity.getString(R.string.share_choose_title),
						activity.getString(R.string.share_content, score), SHARE_VERSION);
			}
		});
		panel.findViewById(R.id.replay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.runOnUiThread(new RemoveAllViewTask(activity.getInterface()));
				// newRound resets the clock and the processor and restarts the music for the next
				// round.
				newRound();
			}
		});
		panel.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});

		showCentered(panel);
	}

	private void send(SharedPreferences prefs, String name, int score) {
		if (!U.validate(name)) {
			activity.showToast(R.string.name);
			return;
		}
		// The name is saved before sending, so the next game-over panel fills it in.
		prefs.edit().putString(Setting.PLAYER, name).commit();
		new ServerTop().send(ServerInfo.URL_SUBMIT, name, score, new HttpConnector.Response() {
			@Override
			public void onResponse(HttpResponse response) {
				// Success is decided by parsing the status line's text and comparing it with
				// StatusCode.OK.
				boolean ok = StatusCode.statusCode(response.getStatusLine().toString()) == StatusCode.OK;
				activity.showToast(ok ? R.string.send_success : R.string.send_fail);
			}

			@Override
			public void onError() {
				activity.showToast(R.string.send_fail);
			}
		});
	}
}
