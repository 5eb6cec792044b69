/*
 * Holds ad-network identifiers: an app id and splash position id for one network, plus an app id,
 * splash id and two native ad position ids used by UtilAd.
 */
package com.example.mali.calculator.util;

public class Constants {
    //oppo 应用 id
    public static final String APP_ID_OPPO = "YOUR_OPPO_APP_ID";
    //oppo 开屏 posId
    public static final String SPLASH_POS_ID_OPPO = "YOUR_OPPO_SPLASH_POS_ID";


    // 应用Id
    public static final String APPID = "YOUR_APP_ID";

    // 开屏广告位Id
    public static final String SplashPosID = "YOUR_SPLASH_POS_ID";

    //较大原生广告位
    public static final String native_big = "YOUR_NATIVE_BIG_POS_ID";
    //较小原生广告位
    public static final String native_small = "YOUR_NATIVE_SMALL_POS_ID";
}
