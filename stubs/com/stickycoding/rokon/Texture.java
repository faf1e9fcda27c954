package com.stickycoding.rokon;

/**
 * Stand-in for Rokon's Texture: an image under the graphics path. Nothing is drawn, so the image
 * is not read.
 */
public class Texture {
	public Texture(String name) {
	}
}
