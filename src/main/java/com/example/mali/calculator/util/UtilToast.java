/*
 * Shows a short toast centred on the screen, built fresh on every call, unlike the single reused
 * toast in CustomToast.
 */
package com.example.mali.calculator.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class UtilToast {

	public static void showToastInCenter(Context context,String str_show_in_toast){
		Toast toast=Toast.makeText(context, str_show_in_toast, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
