package com.stickycoding.rokon;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Rokon 2D engine's activity. It renders nothing; it keeps the engine's part that
 * the game relies on: onCreate() from onCreate(Bundle), a touch view with the RelativeLayout for
 * Android widgets above it, onLoadComplete() once the engine is up, and a frame loop on the main
 * thread that runs the scene and its sprites' modifiers while the activity is resumed.
 */
public class RokonActivity extends Activity {
	private static final long FRAME = 16; // ms

	private final Handler handler = new Handler();
	private int gameWidth;
	private int gameHeight;
	private RelativeLayout androidInterface;
	private Scene scene;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (scene != null) {
				scene.frame();
			}
			handler.postDelayed(this, FRAME);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreate();
	}

	public void onCreate() {
	}

	public void onLoadComplete() {
	}

	public void forceFullscreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void forcePortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void setGameSize(int width, int height) {
		gameWidth = width;
		gameHeight = height;
	}

	/** Nothing is drawn, so the draw priority changes nothing. */
	public void setDrawPriority(int priority) {
	}

	/** Nothing is drawn, so no texture is read from the path. */
	public void setGraphicsPath(String path) {
	}

	public void createEngine(boolean createRelativeLayout) {
		FrameLayout root = new FrameLayout(this);
		root.addView(new Surface());
		if (createRelativeLayout) {
			androidInterface = new RelativeLayout(this);
			root.addView(androidInterface);
		}
		setContentView(root);
		handler.post(new Runnable() {
			@Override
			public void run() {
				onLoadComplete();
			}
		});
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public Scene getScene() {
		return scene;
	}

	public RelativeLayout getInterface() {
		return androidInterface;
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(frame);
		if (scene != null) {
			scene.onPause();
		}
	}

	/** The engine's view: it hands each touch down to the scene in game coordinates. */
	private class Surface extends View {
		Surface() {
			super(RokonActivity.this);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN && scene != null) {
				scene.touch(event.getX() * gameWidth / getWidth(), event.getY() * gameHeight / getHeight(), event);
			}
			return true;
		}
	}
}
