/*
 * Game screen built on Rokon. onCreate sizes the engine to the display, loads a GameContext from
 * the "setting" preferences and starts loading a medium rectangle ad. The engine's onLoadComplete
 * loads textures and, when sound is on, the input sound; the scene is built there at once, or
 * later in the SoundPool callback if the sound still has to load. A handler holding the activity
 * weakly lets code on other threads show toasts.
 */
package com.pelbelor.calculate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.sqlite.SQLiteDatabase;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.domob.android.ads.DomobAdView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.stickycoding.rokon.RokonActivity;

import java.lang.ref.WeakReference;

public class PlayActivity extends RokonActivity implements SoundPool.OnLoadCompleteListener {
	private static final String TAG = "PlayActivity";
	
	public static final int TOAST = 1;
	/**
	 * Public and static, so other classes can read the screen size; it is rewritten on every
	 * onCreate.
	 */
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;
	
	private float density;
	
	private GameContext ctx = null;
	
	private SQLiteDatabase db = null;
	
	private PlayScene playScene = null;
	
	private DomobAdView adView;
	private View pausedAdView;
	
	private MHandler handler;
	
	@Override
	public void onCreate() {
		forceFullscreen();
		forcePortrait();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		SCREEN_WIDTH = dm.widthPixels;
		SCREEN_HEIGHT = dm.heightPixels;
		density = dm.density;
		Log.d(TAG, "screenwidth:" + SCREEN_WIDTH + "  height:" + SCREEN_HEIGHT + "   density:" + density);
		setGameSize(SCREEN_WIDTH, SCREEN_HEIGHT);
		setDrawPriority(1);
		setGraphicsPath("textures/");
		createEngine(true);
		ctx = new GameContext();
		SharedPreferences sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
		ctx.setHasSpaceTime(sp.getBoolean("has_space_time", false));
		ctx.setLength(sp.getInt("difficulty", 1));
		ctx.setPeriod(sp.getLong("time", Setting.DEFAULT_TIME));
		// The operator mask is stored as an int and cast to byte; the default allows addition
		// only.
		ctx.setSignType((byte)sp.getInt("sign",GameContext.PLUS));
		ctx.bgMusicOn = sp.getBoolean("music", true);
		ctx.gameMusicOn = sp.getBoolean("sound", true);
		
		handler = new MHandler(this);
		
		// The ad is created and loaded here and passed to PlayScene, which shows it when the game
		// is paused.
		pausedAdView = new AdView(this, AdSize.IAB_MRECT, ADS.ADMOB_ADS_ID);
		AdRequest request = new AdRequest();
		((AdView)pausedAdView).loadAd(request);
	}

	@Override
	public void onLoadComplete() {
		super.onLoadComplete();
		Log.d(TAG, "onLoadComplete()");
		// Mute follows the game-sound setting even when no sound is loaded.
		Sound.isMute = !ctx.gameMusicOn;
		boolean load = true;
		try {
			// 载入图片资源
			Textures.load(getBaseContext(), ctx.isHasSpaceTime());
			
			// 载入声音资源
			if(ctx.gameMusicOn){
				if(!Sound.isInited()){
					Sound.init();
					Sound.setOnLoadCompleteListener(this);
				}
				// Setting load to false defers building the scene until the SoundPool reports the
				// sample loaded; if it is already loaded, the scene is built right away.
				if(!Sound.contain(InputSprite.INPUT_SOUND)){
					AssetFileDescriptor afd = getAssets().openFd(InputSprite.INPUT_SOUND);
					Sound.load(afd, InputSprite.INPUT_SOUND, 10);
					load = false;
				}
			}
			
			// 声音未在加载时立即建场景，否则等声音加载完成回调
			if(load){
				// Reused across both scene-building paths so only one database is opened.
				if(db == null){
					db = DBInfo.getDataBase(this);
				}
				playScene = new PlayScene(this, ctx, db, density, pausedAdView);
				setScene(playScene);
			}
		} catch (Exception e) {
			// On failure no scene is set.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		// Closes the database opened for the scene.
		if(null != db){
			db.close();
		}
		db = null;
		// the static sound holder outlives this activity
		if(Sound.isInited()){
			// The listener is cleared because Sound is static and would otherwise hold this
			// activity after it is destroyed.
			Sound.setOnLoadCompleteListener(null);
		}
		if(pausedAdView != null){
			((AdView)pausedAdView).destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		if(db == null){
			db = DBInfo.getDataBase(this);
		}
		playScene = new PlayScene(this, ctx, db, density, pausedAdView);
		setScene(playScene);
		
		Log.d(TAG, "onLoadComplete");
	}

	/**
	 * Static, with a weak reference, so queued messages do not keep a destroyed activity alive.
	 */
	static class MHandler extends Handler {
		WeakReference<PlayActivity> activityRef = null;
		
		public MHandler(PlayActivity activity) {
			this.activityRef = new WeakReference<PlayActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Messages arriving after the activity is gone, or with an unknown what, go to the
			// default handling.
			if(activityRef != null){
				PlayActivity activity = activityRef.get();
				if(activity != null){
					switch (msg.what) {
					case TOAST:
						// arg1 carries a string resource id.
						Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}
			super.handleMessage(msg);
		}
		
	}
	
	/**
	 * Safe to call from any thread: the handler was created in onCreate, so the toast is shown on
	 * the main thread.
	 */
	public void showToast(int id) {
		Message msg = handler.obtainMessage();
		msg.what = TOAST;
		msg.arg1 = id;

		handler.sendMessage(msg);
	}
}
