/*
 * Wraps a single SoundPool behind static methods, so sounds are loaded once under string keys and
 * played from anywhere. init must run before load, play or setOnLoadCompleteListener, because the
 * pool and the key map are null until then. clear releases the pool and resets this state, after
 * which init is needed again.
 */
package com.pelbelor.calculate;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class Sound {
	private SoundPool pool;

	private boolean inited = false;
	private Map<String, Integer> ids;

	private static Sound instance = new Sound();
	public static boolean isMute = false;

	private Sound() {
	}

	public static void init() {
		// Up to 10 streams play at once on the music stream.
		instance.pool = new SoundPool(10, AudioManager.STREAM_MUSIC, 10);
		instance.ids = new HashMap<String, Integer>();
		instance.inited = true;
	}

	public static void load(AssetFileDescriptor file, String key, int p) {
		instance.ids.put(key, instance.pool.load(file, p));
	}

	public static void setOnLoadCompleteListener(
			SoundPool.OnLoadCompleteListener listener) {
		instance.pool.setOnLoadCompleteListener(listener);
	}

	public static boolean contain(String key) {
		return instance.ids != null ? instance.ids.containsKey(key) : false;
	}

	public static boolean isInited() {
		return instance.inited;
	}

	public static void play(String key, float leftV, float rightV,
			int priority, int loop, float rate) {
		if (!isMute) {
			// The key must already have been passed to load.
			instance.pool.play(instance.ids.get(key), leftV, rightV, priority,
					loop, rate);
		}
	}

	public static void clear() {
		if (instance.pool != null) {
			instance.pool.release();
		}
		instance.pool = null;
		instance.ids = null;
		instance.inited = false;
	}
}
