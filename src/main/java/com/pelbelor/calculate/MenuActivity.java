/*
 * Main menu that opens play, settings and the top list, and keeps three check boxes in step with
 * the "setting" preferences that PlayActivity reads when a game starts.
 */
package com.pelbelor.calculate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelbelor.activity.CommonActivity;

public class MenuActivity extends CommonActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private Button start = null;
	private Button senior = null;
	private Button top = null;
	
	private CheckBox music = null;
	private CheckBox sound = null;
	// 揭示答案，如果是false，那么答错后不会揭示手动答案
	private CheckBox showAnswer = null;
	
	private SharedPreferences setting = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_activity);
		
		// Analytics are turned off before onStart runs, so this screen is never tracked.
		useGoogleAnalytic(false);
		
		start = (Button) findViewById(R.id.start);
		start.setOnClickListener(this);
		
		senior = (Button) findViewById(R.id.senior);
		senior.setOnClickListener(this);
		
		top = (Button) findViewById(R.id.top);
		top.setOnClickListener(this);
		
		// The shared "setting" file is read by PlayActivity, so these keys must match its names.
		setting = getSharedPreferences("setting", Context.MODE_PRIVATE);
		
		music = (CheckBox) findViewById(R.id.bg_music);
		// The listener is set before setChecked, so restoring a value that differs from the layout
		// default triggers onCheckedChanged, which writes the same value back.
		music.setOnCheckedChangeListener(this);
		music.setChecked(setting.getBoolean("music", true));
		
		sound = (CheckBox) findViewById(R.id.sound);
		sound.setOnCheckedChangeListener(this);
		sound.setChecked(setting.getBoolean("sound", true));
		
		showAnswer = (CheckBox) findViewById(R.id.show_answer);
		showAnswer.setOnCheckedChangeListener(this);
		// The key "has_space_time" holds the show-answer choice and defaults to false, matching
		// the default PlayActivity uses.
		showAnswer.setChecked(setting.getBoolean("has_space_time", false));
		
		// Advances the launch counter kept by CommonActivity.
		showAds();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start:
			doStart();
			break;
		case R.id.senior:
			doSenior();
			break;
		case R.id.top:
			doTop();
			break;
		}
	}

	private void doSenior(){
		Intent i = new Intent(this, SeniorActivity.class);
		startActivity(i);
	}
	
	private void doStart(){
		Intent i = new Intent(this, PlayActivity.class);
		startActivity(i);
	}
	
	private void doTop(){
		// Started by action name rather than class, so the target is resolved through intent
		// filters.
		Intent i = new Intent("com.pelbelor.calculate.top");
		startActivity(i);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each change is committed right away, so a game started next sees the new value.
		SharedPreferences.Editor editor = setting.edit();
		switch (buttonView.getId()) {
		case R.id.bg_music:
			editor.putBoolean("music",isChecked);
			editor.commit();
			break;
		case R.id.sound:
			editor.putBoolean("sound",isChecked);
			editor.commit();
			break;
		case R.id.show_answer:
			editor.putBoolean("has_space_time",isChecked);
			editor.commit();
			break;
		}
	}
}
