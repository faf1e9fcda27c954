package com.stickycoding.rokon;

/**
 * Stand-in for Rokon's Modifier: onStart on the first frame after it is added, onUpdate each
 * frame, and onEnd on the frame that end() was called in, after which it is removed.
 */
public abstract class Modifier {
	boolean started;
	boolean ended;

	public void onStart(Sprite sprite) {
	}

	public void onUpdate(Sprite sprite) {
	}

	public void onEnd(Sprite sprite) {
	}

	public void end() {
		ended = true;
	}
}
