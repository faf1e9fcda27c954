/*
 * Runnable that adds a child view to a parent when run, so the addition can be deferred or posted
 * to another thread's queue.
 */
package com.pelbelor.calculate;

import android.view.View;
import android.view.ViewGroup;

public class AddViewTask<T extends ViewGroup.LayoutParams> implements Runnable {
	private ViewGroup parent = null;
	private View child = null;
	private T lp;
	
	
	public AddViewTask(ViewGroup parent, View child) {
		super();
		this.parent = parent;
		this.child = child;
	}
	
	public AddViewTask(ViewGroup parent, View child, T lp) {
		super();
		this.parent = parent;
		this.child = child;
		this.lp = lp;
	}
	
	@Override
	public void run() {
		// Without layout params, the parent's own default params for the child are used.
		if(lp != null){
			parent.addView(child, lp);
		}else{
			parent.addView(child);
		}
	}
	
}
