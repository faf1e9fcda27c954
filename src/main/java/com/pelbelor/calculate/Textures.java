/*
 * Loads every game texture into one static TextureAtlas and exposes each one as a static field.
 * load creates the atlas, builds each texture from its image file name and inserts it. Only then
 * does it call complete and set loaded, so loaded becomes true after the whole atlas is built.
 * Digits come in three arrays of ten indexed by digit value, and operator images are keyed by
 * their character.
 */
package com.pelbelor.calculate;

import android.content.Context;

import com.stickycoding.rokon.Texture;
import com.stickycoding.rokon.TextureAtlas;

import java.util.HashMap;
import java.util.Map;

public class Textures {
	public static Map<Character, Texture> signs;

	public static Texture[] showNum;
	public static Texture[] num;
	public static Texture[] numP;

	public static Texture delete;
	public static Texture deleteP;
	public static Texture equationFrame;
	public static Texture topbg;
	public static Texture gamebg;
	public static Texture start;
	public static Texture pause;

	public static Texture progress;
	public static Texture answerRight;
	public static Texture answerError;

	public static TextureAtlas atlas = null;
	public static boolean loaded = false;

	public static void load(Context context, boolean simpleType) {
		atlas = new TextureAtlas(50, 1024, 2048);

		gamebg = new Texture("play_bg.png");
		num = new Texture[10];
		numP = new Texture[10];
		for (int i = 0; i < 10; ++i) {
			num[i] = new Texture("input_" + i + ".png");
			// Each digit i has a normal image input_i.png and a pressed one input_i_p.png; for 7
			// that is input_7.png and input_7_p.png.
			numP[i] = new Texture("input_" + i + "_p.png");
			atlas.insert(num[i]);
			atlas.insert(numP[i]);
		}
		showNum = new Texture[10];
		for (int i = 0; i < 10; ++i) {
			showNum[i] = new Texture("s_" + i + ".png");
			atlas.insert(showNum[i]);
		}
		delete = new Texture("delete_n.png");
		deleteP = new Texture("delete_p.png");
		progress = new Texture("time_pregress.png");
		equationFrame = new Texture("equation_frame.png");
		topbg = new Texture("top_bg.png");
		start = new Texture("play.png");
		pause = new Texture("pause.png");
		signs = new HashMap<Character, Texture>();
		signs.put('+', new Texture("plus.png"));
		signs.put('/', new Texture("divid.png"));
		signs.put('-', new Texture("sub.png"));
		signs.put('*', new Texture("multi.png"));
		signs.put('=', new Texture("equal.png"));
		// When simpleType is false, the right and error marks are neither created nor inserted, so
		// those fields keep whatever they held before.
		if (simpleType) {
			answerRight = new Texture("right.png");
			answerError = new Texture("error.png");
			atlas.insert(answerRight);
			atlas.insert(answerError);
		}
		for (Texture t : signs.values()) {
			atlas.insert(t);
		}
		atlas.insert(gamebg);
		atlas.insert(delete);
		atlas.insert(deleteP);
		atlas.insert(progress);
		atlas.insert(equationFrame);
		atlas.insert(topbg);
		atlas.insert(start);
		atlas.insert(pause);

		atlas.complete();
		loaded = true;
	}
}
