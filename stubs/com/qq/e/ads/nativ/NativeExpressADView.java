package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the GDT ad SDK's ad view: a plain grey placeholder that says "广告".
 */
public class NativeExpressADView extends TextView {

    public NativeExpressADView(Context context) {
        super(context);
        setText("广告");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
    }
}
