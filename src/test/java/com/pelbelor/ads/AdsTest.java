/*
 * Checks the ad size each network picks: Admob goes by width in dp (1600 / 2 = 800 dp gets the
 * leaderboard, 1080 / 2 = 540 dp the IAB banner, and 1080 / 3 = 360 dp the plain banner), while
 * each Domob format is tested on one side of its boundary and the other.
 */
package com.pelbelor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.ads.AdSize;

import org.junit.Test;

public class AdsTest {
	@Test
	public void admobPicksBySizeInDp() {
		assertSame(AdSize.IAB_LEADERBOARD, Admob.getAdsType(1600, 2f));
		assertSame(AdSize.IAB_BANNER, Admob.getAdsType(1080, 2f));
		assertSame(AdSize.BANNER, Admob.getAdsType(1080, 3f));
	}

	@Test
	public void domobPicksByPixels() {
		assertEquals("728x90", Domob.getInlineAdsType(731, 3f));
		assertEquals("320x50", Domob.getInlineAdsType(730, 1f));
		assertEquals("600x500", Domob.getBiggerBarAdsType(701, 3f));
		assertEquals("300x250", Domob.getBiggerBarAdsType(700, 1f));
		assertEquals("600x500", Domob.getInsetAdsType(601, 3f));
		assertEquals("300x250", Domob.getInsetAdsType(600, 1f));
	}
}
