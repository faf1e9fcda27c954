/*
 * Maps a width to Domob ad size strings for the inline, larger bar and inset placements; each
 * method compares the width as passed against its own threshold.
 */
package com.pelbelor.ads;

public class Domob {
	public static String getInlineAdsType(int width, float density) {
		String instlInLineAdSpec = "320x50";
		// Example: width 720 stays 320x50, while 731 yields 728x90.
		if (width > 730) {
			instlInLineAdSpec = "728x90";
		}
		return instlInLineAdSpec;
	}

	public static String getBiggerBarAdsType(int width, float density) {
		String instlInLineAdSpec = "300x250";
		if (width > 700) {
			instlInLineAdSpec = "600x500";
		}
		return instlInLineAdSpec;
	}

	public static String getInsetAdsType(int width, float density){
		String instlInLineAdSpec = "300x250";
		if (width > 600) {
			instlInLineAdSpec = "600x500";
		}
		return instlInLineAdSpec;
	}
}
