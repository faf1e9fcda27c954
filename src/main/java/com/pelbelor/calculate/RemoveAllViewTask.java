/*
 * Runnable that removes every child view from the given ViewGroup when run.
 */
package com.pelbelor.calculate;

import android.view.ViewGroup;

public class RemoveAllViewTask implements Runnable {
	private ViewGroup view = null;

	public RemoveAllViewTask(ViewGroup v) {
		view = v;
	}

	@Override
	public void run() {
		view.removeAllViews();
	}
}
