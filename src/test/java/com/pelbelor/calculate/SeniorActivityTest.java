package com.pelbelor.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeniorActivityTest {
	@Test
	public void operatorBoxesFlipTheirBitsAndDifficultyKeepsOneToFour() {
		SeniorActivity senior = Robolectric.buildActivity(SeniorActivity.class).setup().get();
		SharedPreferences pref = senior.getSharedPreferences(Setting.SETTING_NAME, Context.MODE_PRIVATE);
		int[] boxes = { R.id.plus, R.id.sub, R.id.multi, R.id.divide };
		int expected = 1;
		for (int i = 0; i < boxes.length; i++) {
			senior.findViewById(boxes[i]).performClick();
			expected ^= 1 << i;
			assertEquals(expected, pref.getInt(Setting.SIGN, 1));
		}
		assertEquals(GameContext.SUB | GameContext.MULTI | GameContext.DIVID, expected);

		int[] levels = { R.id.normal, R.id.hard, R.id.crazy, R.id.easy };
		int[] values = { 2, 3, 4, 1 };
		for (int i = 0; i < levels.length; i++) {
			((RadioGroup) senior.findViewById(R.id.difficulty)).check(levels[i]);
			assertEquals(values[i], pref.getInt(Setting.DIFFICULTY, 0));
		}

		pref.edit().putInt(Setting.DIFFICULTY, 3).commit();
		SeniorActivity again = Robolectric.buildActivity(SeniorActivity.class).setup().get();
		assertFalse(((CheckBox) again.findViewById(R.id.plus)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.divide)).isChecked());
		assertEquals(R.id.hard, ((RadioGroup) again.findViewById(R.id.difficulty)).getCheckedRadioButtonId());
	}

	@Test
	public void startOpensTheGameAndClosesTheScreen() {
		SeniorActivity senior = Robolectric.buildActivity(SeniorActivity.class).setup().get();
		senior.findViewById(R.id.start).performClick();
		assertEquals(PlayActivity.class.getName(), shadowOf(senior).getNextStartedActivity().getComponent().getClassName());
		assertTrue(senior.isFinishing());
	}
}
