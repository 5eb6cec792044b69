package com.example.baidu.fangdai;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ad entry points; apart from closing the activity on back, all are no-ops.
 */
public class UtilAd {

	/**
	 * Ends the calling activity immediately; callers relying on this to handle back navigation get
	 * no ad, just the finish.
	 */
	public static void showBackAd(Activity activity) {
		activity.finish();
	}

	/**
	 * Intentionally empty; the container is left untouched, so callers must not expect children
	 * added.
	 */
	public static void showCustomAd(ViewGroup container, Activity context) {

	}

	public static void showInScreenAd() {

	}

	public static void showXiaoMiBanner(ViewGroup container) {

	}

	public static void showSmallCustomAd(ViewGroup container,
			Activity context) {

	}

}
