/*
 * Plain static fields read across the SDK, holding Java's null, false or zero until set: placement
 * ids for each ad network, the reward settings and the analytics app id, name and channel. Nothing
 * here checks them; the tests expect an empty placement id to end in a failed load and an empty
 * RangersAppLog app id to leave it unstarted.
 */
package fun.brariza.sdk.ad;

/**
 * The game's settings, filled by AdConfig.init().
 */
public class AdConstants {
    public static boolean TEST_ENV;
    public static String APP_PACKAGE_NAME;

    public static String MEIZU_APP_KEY;
    public static String MEIZU_REWARED_VIDEO_AD_ID;

    public static String CSJ_APP_ID;
    public static String CSJ_BANNER_600_150_ID;
    public static String CSJ_BANNER_600_90_ID;
    public static String CSJ_INTERACTION_ID;
    public static String CSJ_SPLASH_ID;
    public static String CSJ_REWARDED_VIDEO_ID;
    public static String CSJ_REWARDED_VIDEO_CALLBACK_ID;
    public static String CSJ_REWARDED_VIDEO_REWARD_NAME;
    public static int CSJ_REWARDED_VIDEO_REWARD_AMOUNT;

    public static String TOPON_APP_ID;
    public static String TOPON_APP_KEY;
    public static String TOPON_SPLASH_PLACEMENT_ID;
    public static String TOPON_BANNER_600_150_PLACEMENT_ID;
    public static String TOPON_BANNER_600_90_PLACEMENT_ID;
    public static String TOPON_REWARDED_VIDEO_PLACEMENT_ID;
    public static String TOPON_INTERSTITIAL_PLACEMENT_ID;
    public static String TOPON_NATIVE_PLACEMENT_ID;
    /**
     * The tests expect showFullscreenAd to load in the interstitial format on this placement.
     */
    public static String TOPON_FULLSCREEN_PLACEMENT_ID;
    public static boolean REWARDED_VIDEO_NEEDS_SERVER_VERIFY;

    public static String UMENG_APP_KEY;
    public static String CHANNEL;
    public static String RANGERS_APP_LOG_APP_ID;
    public static String RANGERS_APP_LOG_APP_NAME;
    public static String RANGERS_APP_LOG_CHANNEL;
    /**
     * Sent as channel_code with every ZJSDK report.
     */
    public static String RANGERS_APP_CHANNEL_CODE;
}
