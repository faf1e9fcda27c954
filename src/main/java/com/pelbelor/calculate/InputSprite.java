/*
 * Keypad sprite that carries the value it enters and flashes and plays a click each time it is
 * touched.
 */
package com.pelbelor.calculate;

import com.stickycoding.rokon.Sprite;
import com.stickycoding.rokon.Texture;

public class InputSprite extends Sprite {
	
	public static final String INPUT_SOUND = "sounds/input.wav";
	public static final int INPUT_PRIORITY = 20;
	public static final float INPUT_RATE = 1.0f;
	
	private int input;
	
	private InputModifier touchGraphic = null;

	public InputSprite(int input, float x, float y, float width, float height, Texture show, Texture focus) {
		super(x, y, width, height);
		
		this.input = input;
		
		setTexture(show);
		touchGraphic = new InputModifier(show, focus);
	}

	public int getInput(){
		return input;
	}
	
	/**
	 * The modifier is attached only when not already running, but the sound plays and the timer
	 * restarts on every touch.
	 */
	public void doTouch(){
		if(!touchGraphic.isAdded()){
			addModifier(touchGraphic);
			touchGraphic.add();
		}
		Sound.play(INPUT_SOUND, INPUT_RATE, INPUT_RATE, INPUT_PRIORITY, 0, 1.0f);
		touchGraphic.init();
	}
}
