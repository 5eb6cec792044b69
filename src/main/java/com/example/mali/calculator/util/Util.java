package com.example.mali.calculator.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * Slide animations of the calculator: the keypads swap sideways, a result slides in and the
 * expression line moves up out of the way. Each leaves the view in its final state at once.
 */
public class Util {
	/**
	 * Every slide lasts 300 ms.
	 */
	private static final long DURATION = 300;

	/** Slides the view in from the right side and shows it. */
	public static void addjieShiRightMoveInScreenAnimation(View view) {
		slide(view, 1f, 0f, 0f, View.VISIBLE);
	}

	/** Slides the view in from the left side and shows it. */
	public static void addjieShiLeftMoveInScreenAnimation(View view) {
		slide(view, -1f, 0f, 0f, View.VISIBLE);
	}

	/** Slides the view out to the right side and hides it. */
	public static void addjieShiRightMoveOutScreenAnimation(View view) {
		// Moves from its place to one own width to the right.
		slide(view, 0f, 1f, 0f, View.INVISIBLE);
	}

	/** Slides the view out to the left side and hides it. */
	public static void addjieShiLeftMoveOutScreenAnimation(View view) {
		slide(view, 0f, -1f, 0f, View.INVISIBLE);
	}

	/** Shows the result in the view, sliding in from the right. */
	public static void addResultMoveInScreenAnimation(TextView view, String result) {
		// The text is set first, so the new result is what slides in.
		view.setText(result);
		slide(view, 1f, 0f, 0f, View.VISIBLE);
	}

	/** The old line moves up out of the view and the given text rises into its place. */
	public static void addjieShiTopMoveOutScreenAnimation(TextView view, String text) {
		view.setText(text);
		// The only slide with a vertical start: the new text begins one own height below and rises
		// to its place.
		slide(view, 0f, 0f, 1f, View.VISIBLE);
	}

	/**
	 * Offsets are fractions of the view's own size: 1 is one full width right, -1 one full width
	 * left. Every slide ends with no vertical offset.
	 */
	private static void slide(View view, float fromX, float toX, float fromY, int visibility) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(DURATION);
		// Visibility is set before the slide starts, not when it ends.
		view.setVisibility(visibility);
		view.startAnimation(animation);
	}
}
