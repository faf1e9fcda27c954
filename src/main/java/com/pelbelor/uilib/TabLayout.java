/*
 * Builds a vertical composite: a black strip holding the tab views side by side with the cursor
 * image overlaid along its bottom, and a ViewPager below. A tab click only moves the pager. The
 * pager's onPageSelected callback then animates the cursor, swaps the tabs' selected state and
 * informs the page listener. lastItem and lastX carry the previous page and the cursor offset
 * between callbacks, and onMeasure places the cursor once, the first time a usable width is known.
 */
package com.pelbelor.uilib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Row of tabs with a cursor image at the bottom, above a ViewPager. Tapping tab i selects page i,
 * and selecting a page slides the cursor under its tab. Cursor math divides the width by 3, so it
 * lines up only with three equal-width tabs.
 */
public class TabLayout extends LinearLayout implements OnClickListener, OnPageChangeListener {
	private static final String TAG = "TabLayout";

	public interface OnTabClickListener {
		/**
		 * Called right after the pager has been asked to show the tapped index.
		 */
		public void onTabClick(View view, int position);
	}

	public interface OnPageChangedListener {
		/**
		 * Receives the new and previous page index; lastItem is still the previous one when this
		 * runs.
		 */
		public void onPageSelected(int position, int lastPosition);
	}

	private OnTabClickListener tabClickListener = null;
	private OnPageChangedListener pageChangedListener = null;

	private ImageView cursor = null;
	private int cursorId = 0;
	private ViewPager pager = null;
	// the view that holds cursor and tabs
	private FrameLayout top = null;

	private List<View> tabs;

	/**
	 * Set once onMeasure has placed the cursor, so later measure passes leave it alone.
	 */
	private boolean initialed = false;

	public TabLayout(List<View> tabs, PagerAdapter adapter, int cursorId,
			Context context) {
		super(context);
		this.init(tabs, adapter, cursorId, context);
	}

	public TabLayout(List<View> tabs, LayoutParams lp, PagerAdapter adapter,
			int cursorId, Context context) {
		super(context);
		this.init(tabs, lp, adapter, cursorId, context);
	}

	private void init(List<View> tabs, PagerAdapter adapter, int cursorId,
			Context context) {
		// default tab layout params
		LayoutParams tabLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Weight 1 on every tab splits the strip's width evenly among them.
		tabLayoutParam.weight = 1f;
		tabLayoutParam.gravity = Gravity.CENTER;
		this.init(tabs, tabLayoutParam, adapter, cursorId, context);
	}

	private void init(List<View> tabs, LayoutParams lp, PagerAdapter adapter,
			int cursorId, Context context) {

		this.tabs = tabs;
		this.cursorId = cursorId;

		FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		top = new FrameLayout(getContext());
		top.setBackgroundColor(Color.BLACK);
		LinearLayout ll = new LinearLayout(getContext());
		ll.setOrientation(LinearLayout.HORIZONTAL);
		for (View v : tabs) {
			v.setOnClickListener(this);
			ll.addView(v, lp);
		}

		FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		llp.gravity = Gravity.BOTTOM;

		cursor = new ImageView(getContext());
		cursor.setImageResource(cursorId);
		// MATRIX draws the image at its intrinsic size, which is the width onMeasure subtracts
		// when centring it.
		cursor.setScaleType(ScaleType.MATRIX);

		top.addView(ll, lp2);
		// Added after the row so it draws on top of the tabs, pinned to the strip's bottom edge.
		top.addView(cursor, llp);

		// the tab strip above the pager
		setOrientation(VERTICAL);
		lp = new LayoutParams(
			LayoutParams.FILL_PARENT,
			LayoutParams.WRAP_CONTENT);		
		addView(top, lp);

		lp = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;

		pager = new ViewPager(this.getContext());
		pager.setAdapter(adapter);

		pager.setPersistentDrawingCache(ViewPager.PERSISTENT_ANIMATION_CACHE);
		pager.setOnPageChangeListener(this);

		lastItem = 0;

		addView(pager, lp);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Log.d(TAG, "onAttachedToWindow");

		// Shows the remembered page on attach and marks its tab selected, so a re-attached layout
		// restores the last page.
		pager.setCurrentItem(lastItem);
		tabs.get(lastItem).setSelected(true);
	}

	private int prefix = 0;
	private int mwidth = 0;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.d(TAG, "onMeasure");

		// This is the size from the previous layout pass, so it is 0 on the first measure and
		// placement waits for a later one.
		int width = this.getWidth();

		Drawable drawable = getResources().getDrawable(cursorId);
		// E.g. width 720 and a 60 px cursor give mwidth 240 and prefix (240 - 60) / 2 = 90,
		// centring the cursor in the first third.
		prefix = (width / 3 - drawable.getIntrinsicWidth()) / 2;
		mwidth = width / 3;
		
		Log.d(TAG, "prefix:" + prefix+"    mwidth:" + mwidth +"   initialed:" + initialed);
		
		// If the cursor is at least a third of the width wide, prefix is not positive and this
		// placement never happens.
		if (!initialed && mwidth > 0 && prefix > 0) {
			// E.g. lastItem 0 gives cX 90, and fill-after keeps the cursor at that offset once the
			// animation ends.
			int cX = lastItem * mwidth + prefix;
			TranslateAnimation tran = new TranslateAnimation(lastX, cX, 0, 0);
			tran.setFillAfter(true);
			cursor.startAnimation(tran);
			
			initialed = true;
			lastX = cX;
		}
	}

	@Override
	public void onClick(View view) {
		Log.d(TAG, "onClick");

		for (int i = 0; i < tabs.size(); i++) {
			View v = tabs.get(i);
			// Tabs are matched by identity, and the matched index is the page index.
			if (v == view) {
				Log.d(TAG, "onClick " + i);
				pager.setCurrentItem(i);

				if (tabClickListener != null) {
					tabClickListener.onTabClick(view, i);
				}
			}
		}
	}

	public void setOnTabClickListener(OnTabClickListener tabClickListener) {
		this.tabClickListener = tabClickListener;
	}

	public void setOnPageChangedListener(
			OnPageChangedListener pageChangedListener) {
		this.pageChangedListener = pageChangedListener;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_IDLE:
			Log.d(TAG, "onPageScrollStateChanged idle");
			break;
		case ViewPager.SCROLL_STATE_DRAGGING:
			Log.d(TAG, "onPageScrollStateChanged  dragging");
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			Log.d(TAG, "onPageScrollStateChanged settling");
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {		
		// Swipe progress is only logged; the cursor moves only when a page is selected.
		Log.d(TAG, "onPageScrolled position:" + position+"  offset:"+positionOffset +"   positionOffsetPixels:" + positionOffsetPixels);
	}

	/**
	 * Cursor offset in pixels from its layout position, held only through fill-after animations;
	 * the ImageView itself never moves.
	 */
	private int lastX = 0;
	private int lastItem = 0;

	@Override
	public void onPageSelected(int position) {
		Log.d(TAG, "onPageSelected(position[" + position + "])");

		int curItem = position;
		Log.d(TAG, "current:" + curItem + "   lastItem:" + lastItem);

		// Moves by whole tab widths from the last offset, e.g. lastX 90 going from page 0 to 2
		// with mwidth 240 gives 570; before any measure mwidth is 0 and the cursor stays put.
		int tX = lastX + (curItem - lastItem) * mwidth;
		Log.d(TAG, "lastX:" + lastX + "   tX:" + tX);
		
		
		translateCursor(lastX, tX);
		// Runs before lastItem is updated so the previous tab is the one cleared.
		changeTabState(curItem, lastItem);

		lastX = tX;// for next
		
		if (pageChangedListener != null) {
			pageChangedListener.onPageSelected(curItem, lastItem);
		}

		// Updated after the listener call so the listener receives the previous page.
		lastItem = curItem; // for next

	}

	private void changeTabState(int current, int last) {
		Log.d(TAG, "current:" + current + "   last:" + last);
		tabs.get(current).setSelected(true);
		tabs.get(last).setSelected(false);
	}

	private void translateCursor(int fx, int tx) {
		// Offsets are pixels relative to the view's layout position, so each animation restarts
		// from the explicit fx rather than from where a previous one was cut off.
		TranslateAnimation tran = new TranslateAnimation(fx, tx, 0, 0);
		tran.setFillAfter(true);
		cursor.startAnimation(tran);
	}
}
