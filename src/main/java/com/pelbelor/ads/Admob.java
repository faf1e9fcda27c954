/*
 * Picks the widest AdMob banner that fits the screen's width in density-independent pixels.
 */
package com.pelbelor.ads;

import com.google.ads.AdSize;

public class Admob {
	public static AdSize getAdsType(int width, float density) {
		AdSize adSize = null;
		// Example: 1080 px at density 3.0 is 360 dp, so BANNER.
		if (width / density > 728) {
			adSize = AdSize.IAB_LEADERBOARD;
		} else if (width / density > 468) {
			adSize = AdSize.IAB_BANNER;
		} else {
			adSize = AdSize.BANNER;
		}
	return adSize;
	}
}
