/*
 * Holds ad identifiers as string constants: an app ID and four ad slot IDs (splash, banner, native
 * feed, interstitial). Each has a test value and a release value, and the release values are still
 * placeholder text to be replaced.
 */
package com.example.baidu.fangdai;

public final class Constants {

    public static final String APP_ID_TEST = "100"; // 此处填写测试APPID
    public static final String SPLASH_POS_ID_TEST = "331";// 此处填写测试开屏广告位ID
    public static final String BANNER_POS_ID_TEST = "328";// 此处填写测试Banner广告位ID
    public static final String NATIVE_POS_ID_TEST = "332";// 此处填写测试模板广告ID  信息流广告
    public static final String INTERSTITIAL_POS_ID_TEST = "329";// 此处填写测试插屏广告ID


    public static final String APP_ID_RELEASE = "YOUR_APP_ID"; // 此处填写正式APPID
    public static final String SPLASH_POS_ID_RELEASE = "YOUR_SPLASH_POS_ID";// 此处填写正式开屏广告位ID
    public static final String BANNER_POS_ID_RELEASE = "YOUR_BANNER_POS_ID";// 此处填写正式Banner广告位ID
    public static final String NATIVE_POS_ID_RELEASE = "YOUR_NATIVE_POS_ID";// 此处填写正式模板广告ID  信息流广告
    public static final String INTERSTITIAL_POS_ID_RELEASE = "YOUR_INTERSTITIAL_POS_ID";// 此处填写正式插屏广告ID


}
