/*
 * Loads one native express ad, sized to full width with automatic height, for a given container.
 * The two public pairs of methods do identical work: addBigNatiiveAd and showCustomAd use the big
 * native position id, while addNatiiveAd and showSmallCustomAd use the small one. The container is
 * not touched here. It is only handed to a new MyNativeExpressADListener along with the ad
 * request.
 */
package com.example.mali.calculator.util;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.mali.listener.MyNativeExpressADListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

public class UtilAd {
    public static void showBackAd(Activity activity){
    }

    public static void showInScreenAd(){
    }

    /**
     * Requests an ad for the big native position and passes the container to the listener.
     */
    public static void addBigNatiiveAd(ViewGroup container, Activity activity){
        try {
            // FULL_WIDTH with AUTO_HEIGHT lets the ad span the available width and pick its own
            // height.
            NativeExpressAD adView = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), Constants.native_big, new MyNativeExpressADListener(container));
            adView.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            // Asks the ad service for exactly one ad.
            adView.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same request as addBigNatiiveAd, but for the small native position id.
     */
    public static void addNatiiveAd(ViewGroup container,Activity activity){
        try {
            NativeExpressAD adView = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), Constants.native_small, new MyNativeExpressADListener(container));
            adView.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            adView.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same request as addBigNatiiveAd; both dialogs in UtilDialog load their ad through this
     * method.
     */
    public static void showCustomAd(ViewGroup container, Activity activity){
        try {
            NativeExpressAD adView = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), Constants.native_big, new MyNativeExpressADListener(container));
            adView.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            adView.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same request as addNatiiveAd, using the small native position id.
     */
    public static void showSmallCustomAd(ViewGroup container, Activity activity){
        try {
            NativeExpressAD adView = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), Constants.native_small, new MyNativeExpressADListener(container));
            adView.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            adView.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }
}
