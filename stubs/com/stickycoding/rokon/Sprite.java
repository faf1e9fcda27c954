package com.stickycoding.rokon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Rokon's Sprite: a textured rectangle in game coordinates, with the modifiers that
 * the engine runs on it each frame.
 */
public class Sprite {
	float x;
	float y;
	float width;
	float height;
	private Texture texture;
	private final List<Modifier> modifiers = new ArrayList<Modifier>();

	public Sprite(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setTexture(Texture texture) {
		this.texture = texture;
	}

	public Texture getTexture() {
		return texture;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void addModifier(Modifier modifier) {
		modifier.started = false;
		modifier.ended = false;
		modifiers.add(modifier);
	}

	void update() {
		for (Iterator<Modifier> it = modifiers.iterator(); it.hasNext();) {
			Modifier m = it.next();
			if (!m.started) {
				m.started = true;
				m.onStart(this);
			}
			m.onUpdate(this);
			if (m.ended) {
				it.remove();
				m.onEnd(this);
			}
		}
	}
}
