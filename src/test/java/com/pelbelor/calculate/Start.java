package com.pelbelor.calculate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the manifest's launcher activity under Robolectric, the host, and prints what its screen
 * shows: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		String name = launch.getComponent().getClassName();
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
		System.out.println(name);
		print(activity.getWindow().getDecorView());
	}

	private static void print(View v) {
		if (v instanceof CompoundButton) {
			System.out.println("[" + (((CompoundButton) v).isChecked() ? "x" : " ") + "] " + ((TextView) v).getText());
		} else if (v instanceof TextView) {
			System.out.println("(" + ((TextView) v).getText() + ")");
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
