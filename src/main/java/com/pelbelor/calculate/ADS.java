/*
 * Ad unit identifiers; PlayActivity passes ADMOB_ADS_ID to its paused-screen AdView.
 */
package com.pelbelor.calculate;

public class ADS {
	// DoMob ID
	public static final String DOMOB_ADS_ID = "YOUR_DOMOB_ADS_ID";
	
	public static final String ADMOB_ADS_ID = "YOUR_ADMOB_ADS_ID";
	
	public final static String BAIDU_MOB_ADS_ID = "YOUR_BAIDU_MOB_ADS_ID";
}
