package com.pelbelor.uilib;

public final class R {
	public static final class drawable {
		public static final int ic_launcher = 2130837521;

	}

	public static final class layout {
		public static final int test = 2130903045;
	}

}
