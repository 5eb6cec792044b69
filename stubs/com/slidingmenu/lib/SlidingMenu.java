package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry serves: a side menu behind the
 * activity's content. attachToActivity wraps the content, setMenu puts the menu behind it, and a
 * horizontal swipe opens it (towards the menu's side) or closes it. The look-and-feel setters
 * only store their values.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout above;
	private View menu;
	private int mode = LEFT;
	private int touchModeAbove;
	private int shadowWidth;
	private int behindOffset;
	private float behindScrollScale;
	private float fadeDegree;
	private boolean fadeEnabled;
	private boolean menuShowing;
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
		above = new FrameLayout(context);
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Ignored: a swipe anywhere toggles the menu whatever mode is set, as TOUCHMODE_FULLSCREEN
	 * does in the library.
	 */
	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setBehindScrollScale(float behindScrollScale) {
		this.behindScrollScale = behindScrollScale;
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	public void setFadeEnabled(boolean fadeEnabled) {
		this.fadeEnabled = fadeEnabled;
	}

	/** Moves the activity's content into this menu's front layer. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			above.addView(child);
		}
		content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Puts the menu behind the content, hidden until the menu opens. */
	public void setMenu(View view) {
		if (menu != null) {
			removeView(menu);
		}
		menu = view;
		menu.setVisibility(View.INVISIBLE);
		addView(menu, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	private void showMenu(boolean show) {
		menuShowing = show;
		menu.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		// The content jumps instead of sliding and leaves behindOffset pixels in view.
		int shift = show ? getWidth() - behindOffset : 0;
		above.setTranslationX(mode == LEFT ? shift : -shift);
	}

	/** A swipe towards the content side opens the menu, the other way closes it. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && menu != null) {
			float dx = event.getX() - downX;
			if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				showMenu(mode == LEFT ? dx > 0 : dx < 0);
				event.setAction(MotionEvent.ACTION_CANCEL);
			}
		}
		return super.dispatchTouchEvent(event);
	}
}
