package com.example.mali.view;

import android.app.Dialog;
import android.content.Context;

import com.example.baidu.fangdaicalculator.R;

/**
 * The privacy prompt of the first start, showing the given layout.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context, int layoutResId) {
        // The style is always PrivacyThemeDialog; only the layout varies.
        super(context, R.style.PrivacyThemeDialog);
        setContentView(layoutResId);
    }
}
