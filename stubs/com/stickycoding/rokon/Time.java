package com.stickycoding.rokon;

import android.os.SystemClock;

/**
 * Stand-in for Rokon's Time: the engine's clock in milliseconds.
 */
public class Time {
	public static long getTicks() {
		return SystemClock.uptimeMillis();
	}
}
