/*
 * Drives the real menu under Robolectric: three toggle buttons write to the SETTING_NAME
 * preferences, and the start, senior and top buttons launch their screens.
 */
package com.pelbelor.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	@Test
	public void boxesAreKeptUnderPlayActivityKeysAndButtonsStartScreens() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		SharedPreferences setting = menu.getSharedPreferences(Setting.SETTING_NAME, Context.MODE_PRIVATE);
		// After one click each, music and sound read false and show-answer true, even though
		// getBoolean is given the opposite defaults, so each value was really written.
		menu.findViewById(R.id.bg_music).performClick();
		menu.findViewById(R.id.sound).performClick();
		menu.findViewById(R.id.show_answer).performClick();
		assertFalse(setting.getBoolean(Setting.MUSIC, true));
		assertFalse(setting.getBoolean(Setting.SOUND, true));
		assertTrue(setting.getBoolean(Setting.HAS_SPACE_TIME, false));

		menu.findViewById(R.id.start).performClick();
		assertEquals(PlayActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.senior).performClick();
		assertEquals(SeniorActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.top).performClick();
		// The leaderboard is started by action, not by class; resolveActivity checks that the
		// manifest maps that action to TopActivity.
		Intent top = shadowOf(menu).getNextStartedActivity();
		assertEquals("com.pelbelor.calculate.top", top.getAction());
		assertEquals(TopActivity.class.getName(), menu.getPackageManager().resolveActivity(top, 0).activityInfo.name);
	}
}
