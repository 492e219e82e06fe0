/*
 * Collects the app, analytics and ad slot identifiers as shared string constants that other code
 * reads by name.
 */
package demo;

/**
 * These are compile-time constants, so Java copies them into each class that uses them; after
 * changing a value, recompile those classes too.
 */
public class Constants {

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String UMENG_CODE = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_CHANNEL = "vivo";

    public static final String MEDIA_ID = "YOUR_MEDIA_ID";
    //全屏的广告位id
    public static final String INTERSTITIAL_ID = " ";//全屏
    public static final String INTERSTITIAL_VIDEO = "";
    // 激励视频广告位id
    public static final String REWARD_ID = "YOUR_REWARD_POSITION_ID";
    //开屏广告位id
    public static final String SPLASH_ID = "YOUR_SPLASH_POSITION_ID";
    //Banner广告位id
    public static final String AD_BANNER_POSID = "YOUR_BANNER_POSITION_ID";
    //原生广告位id
    public static final String NATIVE_POSID = "YOUR_NATIVE_POSITION_ID";
    //Native模板广告位id
    public static final String AD_NATIVE_POSID = "";
}
