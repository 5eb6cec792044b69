/*
 * Shows one reusable toast with a custom layout: the first call inflates the view and builds the
 * Toast, and later calls only change the text of the same button. A shared Handler cancels the
 * toast five seconds after the latest call, because each call removes any pending cancel before
 * posting a new one.
 */
package com.example.mali.calculator.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.example.baidu.fangdaicalculator.R;

public class CustomToast {
    public static View view;
    public static Toast mToast;
    public static Handler mhandler = new Handler();
    /**
     * Cancels the shared toast; showToast posts it and removes it again on each new call.
     */
    public static Runnable r = new Runnable() {
        public void run() {
            mToast.cancel();
        }
    };

    public static void showToast(Context mContext, String text, int duration) {
        mhandler.removeCallbacks(r);
        if (mToast != null) {
            Button tv2 = (Button) view.findViewById(R.id.button_str_show);
            tv2.setText(text);
        } else {
            if (view == null) {
                // The view is inflated once and kept in a static field, so later calls reuse the
                // layout built from the first Context.
                view = (LayoutInflater.from(mContext)).inflate(R.layout.toast_show,null);
            }
            mToast = new Toast(mContext);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(view);
            final Button tv = (Button) view.findViewById(R.id.button_str_show);
            tv.setText(text);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mhandler.postDelayed(r, 5000);
        mToast.show();
    }

    public static void showStrIdToast(Context context,int id,int duration){
        String str = context.getString(id);
        showToast(context,str,duration);
    }

    public static void showStringToast(Context context,String str,int duration){
        showToast(context,str,duration);
    }
}
