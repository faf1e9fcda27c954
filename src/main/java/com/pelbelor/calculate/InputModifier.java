/*
 * Rokon modifier that flashes a sprite: onStart swaps in the focus texture, onUpdate ends the
 * modifier once more than 100 ms have passed since the last init(), and onEnd restores the normal
 * texture and clears the added flag so the sprite can attach it again.
 */
package com.pelbelor.calculate;

import android.util.Log;

import com.stickycoding.rokon.Modifier;
import com.stickycoding.rokon.Sprite;
import com.stickycoding.rokon.Texture;
import com.stickycoding.rokon.Time;

public class InputModifier extends Modifier {
	private static final long PERIOD = 100; // ms
	private static final String TAG = "ColorModifier";
	private Texture show;
	private Texture focus;
	
	private boolean isAdded = false;
	
	private long begin = 0;
	
	
	
	public InputModifier(Texture show, Texture focus) {
		super();
		this.show = show;
		this.focus = focus;
	}
	
	/**
	 * Restarts the 100 ms window; calling it on every touch keeps the focus texture showing while
	 * touches continue.
	 */
	public void init(){
		begin = Time.getTicks();
	}
	 
	/**
	 * Set by the sprite when it attaches this modifier, which stops a second attachment during one
	 * flash.
	 */
	public void add(){
		isAdded = true;
	}
	
	public boolean isAdded(){
		return isAdded;
	}

	@Override
	public void onEnd(Sprite sprite) {
		sprite.setTexture(show);
		isAdded = false;
		Log.d(TAG, "onEnd");
	}

	@Override
	public void onStart(Sprite sprite) {
		sprite.setTexture(focus);
		Log.d(TAG, "onStart");
	}

	@Override
	public void onUpdate(Sprite sprite) {
		if((Time.getTicks() - begin) > PERIOD){
			end();
		}
	}

}
