package com.pelbelor.db.top;

/**
 * One score row: the player's name and the score, as kept in the local table and on the server.
 */
public class Score {
	private String name;
	private int score;

	public Score(String name, int score) {
		this.name = name;
		this.score = score;
	}

	public String getName() {
		return name;
	}

	public int getScore() {
		return score;
	}
}
