/*
 * Base activity that brackets each visible period with EasyTracker start and stop calls and keeps
 * a launch counter in this activity's private preferences. Subclasses that call
 * useGoogleAnalytic(false) before onStart turn the tracking off for their screen.
 */
package com.pelbelor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.analytics.tracking.android.EasyTracker;

public class CommonActivity extends Activity {

	private static final String OPEN_TIME = "open_time";
	
	private boolean useGoogleAnalytic = true;
	
	@Override
	protected void onStart() {
		super.onStart();
		if(useGoogleAnalytic){
			EasyTracker.getInstance().activityStart(this);
		}
	}
	
	protected void useGoogleAnalytic(boolean value){
		useGoogleAnalytic = value;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if(useGoogleAnalytic){
			EasyTracker.getInstance().activityStop(this);
		}
	}
	
	/**
	 * The first four calls store 1 to 4 and return false; once the stored count is 4, every call
	 * returns true and nothing more is written.
	 */
	protected boolean showAds(){
		boolean result = false;
		SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
		int i = pref.getInt(OPEN_TIME, 0);
		if(i > 3){
			result = true;
		}else{
			i++;
			
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt(OPEN_TIME, i);
			editor.commit();
		}
		return result;
	}
	
}
