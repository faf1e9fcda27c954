package com.stickycoding.rokon;

/**
 * Stand-in for Rokon's TextureAtlas. Nothing is drawn, so no textures are packed.
 */
public class TextureAtlas {
	public TextureAtlas(int maxTextures, int width, int height) {
	}

	public void insert(Texture texture) {
	}

	public void complete() {
	}
}
