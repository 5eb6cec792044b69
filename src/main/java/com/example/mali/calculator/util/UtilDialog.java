/*
 * Builds two modal dialogs on MyDialog with the PrivacyThemeDialog style. One asks whether to
 * exit, and the other shows a pop-up ad. Each inflates its own layout, widens the window to 96% of
 * the display width, and wires its buttons to dismiss. It loads a big native ad into the layout's
 * container through UtilAd.showCustomAd, then shows the dialog as non-cancelable so only those
 * buttons close it.
 */
package com.example.mali.calculator.util;

import android.app.Activity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.baidu.fangdaicalculator.R;
import com.example.mali.calculaoor.MyDialog;

public class UtilDialog {

    /**
     * Exit confirmation: the close icon and the Close button only dismiss, while the Exit button
     * dismisses and then finishes the given activity.
     */
    public static void showExitAppDialog(final Activity context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(com.example.baidu.fangdaicalculator.R.layout.how_to_use_di_zi_gui_shipin,
                null);
        final MyDialog dialog2 = new MyDialog(context, view,
                com.example.baidu.fangdaicalculator.R.style.PrivacyThemeDialog);
        Window dialogWindow = dialog2.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is derived from the default display. For a display 1080 px wide, 1080 * 0.96 =
        // 1036.8, which is cast down to 1036 px.
        p.width = (int) (d.getWidth() * 0.96);
        dialogWindow.setAttributes(p);
        ImageButton close_image = (ImageButton) view.findViewById(com.example.baidu.fangdaicalculator.R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();
            }
        });

        // The about_us button is relabelled to serve as the Close button, so it only dismisses.
        Button about_us = (Button) view.findViewById(com.example.baidu.fangdaicalculator.R.id.about_us);
        about_us.setText("关  闭");
        Button close_button = (Button) view.findViewById(com.example.baidu.fangdaicalculator.R.id.close_button);
        about_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();
            }
        });
        close_button.setText("退  出");
        close_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Dismissing before finish() keeps the dialog from staying attached to an activity
                // that is closing.
                dialog2.dismiss();
                context.finish();
            }
        });

        // Despite the variable name, this sets the header text to the exit question.
        TextView delete_password = (TextView) view.findViewById(com.example.baidu.fangdaicalculator.R.id.change_result_head);
        delete_password.setText("确定退出？");


        LinearLayout container =  view.findViewById(com.example.baidu.fangdaicalculator.R.id.container);
        // The ad is requested before show(), so it loads into the container while the dialog is
        // opening.
        UtilAd.showCustomAd(container,context);

        // The back key and outside touches cannot close the dialog, so every exit path goes
        // through one of the wired buttons.
        dialog2.setCancelable(false);
        dialog2.show();
    }

    /**
     * Pop-up ad dialog laid out like the exit dialog, but both the close icon and the close button
     * only dismiss it; the activity is left running.
     */
    public static void showTanKuangAdsDialog(final Activity context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(com.example.baidu.fangdaicalculator.R.layout.tan_kuang_ads_layout,
                null);
        final MyDialog dialog2 = new MyDialog(context, view,
                com.example.baidu.fangdaicalculator.R.style.PrivacyThemeDialog);
        Window dialogWindow = dialog2.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.96);
        dialogWindow.setAttributes(p);
        ImageButton close_image = (ImageButton) view.findViewById(com.example.baidu.fangdaicalculator.R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();
            }
        });

        // The button keeps the label from its layout, since none is set here.
        Button close_button = (Button) view.findViewById(com.example.baidu.fangdaicalculator.R.id.close_button);
        close_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();
            }
        });

        LinearLayout container =  view.findViewById(com.example.baidu.fangdaicalculator.R.id.container);
        UtilAd.showCustomAd(container,context);

        dialog2.setCancelable(false);
        dialog2.show();
    }

}
