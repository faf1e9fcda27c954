/*
 * Holds one game's settings: operator flags, number length, timing, sound switches and operator
 * precedence. PlayActivity fills it from the "setting" preferences before GameProcessor reads it.
 */
package com.pelbelor.calculate;

import java.util.HashMap;
import java.util.Map;

public class GameContext {
	// 加法运算
	public static final byte PLUS = 0x01;
	// 减法运算
	public static final byte SUB = 0x01<<1;
	// 乘法运算
	public static final byte MULTI = 0x01<<2;
	// 除法运算
	public static final byte DIVID = 0x01<<3;
	
	/**
	 * Difficulty passed to each equation strategy by GameProcessor; PlayActivity sets it from the
	 * "difficulty" preference, default 1.
	 */
	private int length;
	
	/**
	 * Bit mask built from the operator flags 1, 2, 4 and 8; for example 0x05 enables addition and
	 * multiplication.
	 */
	private byte signType = PLUS;
	
	// 间隔时间
	private long answerSpaceTime = 2000;
	// 答错是否公布真实答案
	private boolean hasSpaceTime = true;
	
	// 答题时长
	private long period = 45000;
	
	/**
	 * Precedence table: * and / rank 2, + and - rank 1. The getter returns this same map, so
	 * callers share it.
	 */
	private Map<Character, Integer> purview = null;
	
	// 是否开启背景音乐
	public boolean bgMusicOn = true;
	// 是否开启游戏音效
	public boolean gameMusicOn = true;

	/**
	 * Seeds the precedence table; every other field keeps its declared default until a setter
	 * changes it.
	 */
	public GameContext() {
		super();
		purview = new HashMap<Character, Integer>();
		purview.put('/', 2);
		purview.put('*', 2);
		purview.put('+', 1);
		purview.put('-', 1);
	}

	public Map<Character, Integer> getPurview(){
		return purview;
	}
	
	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public byte getSignType() {
		return signType;
	}

	public void setSignType(byte signType) {
		this.signType = signType;
	}
	
	public long getAnswerSpaceTime() {
		return answerSpaceTime;
	}

	public void setAnswerSpaceTime(long answerSpaceTime) {
		this.answerSpaceTime = answerSpaceTime;
	}

	public boolean isHasSpaceTime() {
		return hasSpaceTime;
	}

	public void setHasSpaceTime(boolean hasSpaceTime) {
		this.hasSpaceTime = hasSpaceTime;
	}

	public long getPeriod() {
		return period;
	}

	public void setPeriod(long period) {
		this.period = period;
	}
	
}
