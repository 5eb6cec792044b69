package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's native express ad, which no registry serves: no ad service is
 * asked; loadAD hands the listener plain placeholder views at once.
 */
public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    /**
     * adSize and posId are dropped here, while the SDK uses posId to choose the ad placement.
     */
    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void loadAD(int count) {
        List<NativeExpressADView> ads = new ArrayList<NativeExpressADView>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeExpressADView(context));
        }
        listener.onADLoaded(ads);
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> adList);
    }
}
