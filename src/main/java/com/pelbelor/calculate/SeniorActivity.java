/*
 * Settings screen where the player picks which operators appear and how hard play is before
 * starting. onCreate reads the saved operator bitmask and difficulty from the shared preferences
 * file, sets the four checkboxes and the radio group from them, and only then registers the
 * listeners, so each later toggle rewrites the stored value at once. The start button opens
 * PlayActivity and closes this screen.
 */
package com.pelbelor.calculate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.pelbelor.activity.CommonActivity;

public class SeniorActivity extends CommonActivity implements OnClickListener,
		RadioGroup.OnCheckedChangeListener,
		CompoundButton.OnCheckedChangeListener {
	private Button start = null;
	/**
	 * Radio ids ordered by stored difficulty: value 1 maps to index 0 (easy), up to 4 at index 3
	 * (crazy).
	 */
	private final int[] DIFF_VALS = new int[] { R.id.easy, R.id.normal,
			R.id.hard, R.id.crazy };
	private SharedPreferences pref = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.useGoogleAnalytic(false);
		setContentView(R.layout.senior_activity);
		start = (Button) findViewById(R.id.start);
		start.setOnClickListener(this);
		pref = this.getSharedPreferences(Setting.SETTING_NAME,
				Context.MODE_PRIVATE);
		// bit flags: 1 plus, 2 sub, 4 multi, 8 divide
		byte sign = (byte) pref.getInt(Setting.SIGN, GameContext.PLUS);
		CheckBox plus = (CheckBox) findViewById(R.id.plus);
		plus.setChecked((sign & GameContext.PLUS) > 0 ? true : false);
		plus.setOnCheckedChangeListener(this);
		CheckBox divide = (CheckBox) findViewById(R.id.divide);
		divide.setChecked((sign & GameContext.DIVID) > 0 ? true : false);
		divide.setOnCheckedChangeListener(this);
		CheckBox multi = (CheckBox) findViewById(R.id.multi);
		multi.setChecked((sign & GameContext.MULTI) > 0 ? true : false);
		multi.setOnCheckedChangeListener(this);
		CheckBox sub = (CheckBox) findViewById(R.id.sub);
		sub.setChecked((sign & GameContext.SUB) > 0 ? true : false);
		sub.setOnCheckedChangeListener(this);
		RadioGroup difficulty = (RadioGroup) findViewById(R.id.difficulty);
		// Stored difficulty minus one picks the button: the default 1 checks easy, and a stored 3
		// checks hard. The stored value must lie in 1 to 4 to index the array.
		difficulty.check(DIFF_VALS[pref.getInt(
				Setting.DIFFICULTY, 1) - 1]);
		difficulty.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == start) {
			Intent intent = new Intent(this, PlayActivity.class);
			this.startActivity(intent);
			// finish removes this screen, so leaving play does not return here.
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int val;
		switch (checkedId) {
		case R.id.easy:
			val = 1;
			break;
		case R.id.normal:
			val = 2;
			break;
		case R.id.hard:
			val = 3;
			break;
		case R.id.crazy:
			val = 4;
			break;
		// Any other id is stored as easy.
		default:
			val = 1;
			break;
		}
		Editor editor = pref.edit();
		editor.putInt(Setting.DIFFICULTY, val);
		editor.commit();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The new mask starts from the stored value, not from the checkbox states, and changes one
		// flag; for example, mask 1 with sub checked gives 1 | 2 = 3.
		int sign = pref.getInt(Setting.SIGN, GameContext.PLUS);
		switch (buttonView.getId()) {
		case R.id.plus:
			if (isChecked) {
				sign |= GameContext.PLUS;
			} else {
				sign ^= GameContext.PLUS;
			}
			break;
		case R.id.sub:
			if (isChecked) {
				sign |= GameContext.SUB;
			} else {
				sign ^= GameContext.SUB;
			}
			break;
		case R.id.multi:
			if (isChecked) {
				sign |= GameContext.MULTI;
			} else {
				sign ^= GameContext.MULTI;
			}
			break;
		case R.id.divide:
			if (isChecked) {
				sign |= GameContext.DIVID;
			} else {
				sign ^= GameContext.DIVID;
			}
			break;
		}

		Editor editor = pref.edit();
		editor.putInt(Setting.SIGN, sign);
		editor.commit();
	}
}
