package com.example.mali.listener;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * Puts the first loaded ad view into the container, in place of what it held.
 */
public class MyNativeExpressADListener implements NativeExpressAD.NativeExpressADListener {
    private final ViewGroup container;

    public MyNativeExpressADListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // Cleared first, so the container holds only the new ad.
        container.removeAllViews();
        // Only the first ad is used; an empty list throws IndexOutOfBoundsException.
        container.addView(adList.get(0));
    }
}
