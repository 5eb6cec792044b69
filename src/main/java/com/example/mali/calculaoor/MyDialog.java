package com.example.mali.calculaoor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog in the given theme whose content is the given view.
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context, View view, int theme) {
		// The theme is fixed here, at construction; the view is used as given.
		super(context, theme);
		setContentView(view);
	}
}
