package com.pelbelor.calculate;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
