package com.stickycoding.rokon;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Rokon's Scene: layers of sprites, the lowest first. Each frame the engine calls
 * onGameLoop() and then runs every sprite's modifiers; a touch goes to onTouchDown with the
 * top-most sprite under it.
 */
public class Scene {
	private final List<List<Sprite>> layers;

	public Scene(int layerCount) {
		layers = new ArrayList<List<Sprite>>(layerCount);
		for (int i = 0; i < layerCount; i++) {
			layers.add(new ArrayList<Sprite>());
		}
	}

	public void add(int layer, Sprite sprite) {
		layers.get(layer).add(sprite);
	}

	public void clearLayer(int layer) {
		layers.get(layer).clear();
	}

	public List<Sprite> getLayer(int layer) {
		return layers.get(layer);
	}

	public void onGameLoop() {
	}

	public void onTouchDown(Sprite sprite, float x, float y, MotionEvent event) {
	}

	/** Called when the activity pauses. */
	public void onPause() {
	}

	void frame() {
		onGameLoop();
		for (List<Sprite> layer : layers) {
			for (int i = 0; i < layer.size(); i++) {
				layer.get(i).update();
			}
		}
	}

	void touch(float x, float y, MotionEvent event) {
		for (int l = layers.size() - 1; l >= 0; l--) {
			List<Sprite> layer = layers.get(l);
			for (int i = layer.size() - 1; i >= 0; i--) {
				Sprite s = layer.get(i);
				if (x >= s.x && x < s.x + s.width && y >= s.y && y < s.y + s.height) {
					onTouchDown(s, x, y, event);
					return;
				}
			}
		}
	}
}
