/*
 * Fills the static settings of the SDK's Config and AdConstants classes in one call, covering the
 * ad networks, the ad aggregation service, analytics and the build channel. Every value is set by
 * plain assignment, so init must run before any SDK code reads these fields, and running it again
 * writes the same values back. The channel code chosen at the end depends on TEST_ENV, which is
 * assigned earlier in the same method.
 */
package org.cocos2dx.javascript;

import fun.brariza.sdk.Config;
import fun.brariza.sdk.ad.AdConstants;

public class AdConfig {
    /**
     * Kept as a public constant on this class; init does not copy it into AdConstants.
     */
    public static final String WX_OPEN_APP_ID = "YOUR_WX_OPEN_APP_ID";

    public static void init() {
        Config.LOG_DEBUG = false; // 是否显示log

        // Read again at the end of init to choose the RangersAppLog channel code, so this
        // assignment must stay above that branch.
        AdConstants.TEST_ENV = false;

        AdConstants.APP_PACKAGE_NAME = "com.aries.kxfkxxl.mz";

        // 魅族广告联盟
        AdConstants.MEIZU_APP_KEY = ""; // 魅族广告联盟的appKey
        AdConstants.MEIZU_REWARED_VIDEO_AD_ID = ""; // 激励视频广告id

        // 穿山甲广告
        AdConstants.CSJ_APP_ID = "YOUR_CSJ_APP_ID"; // 穿山甲广告联盟的appId
        AdConstants.CSJ_BANNER_600_150_ID = "YOUR_CSJ_BANNER_ID"; // banner广告ID
        AdConstants.CSJ_BANNER_600_90_ID = "YOUR_CSJ_BANNER_ID"; // banner广告ID
        AdConstants.CSJ_INTERACTION_ID = "YOUR_CSJ_INTERACTION_ID"; // 插屏广告ID
        AdConstants.CSJ_SPLASH_ID = "YOUR_CSJ_SPLASH_ID"; // 开屏广告ID
        AdConstants.CSJ_REWARDED_VIDEO_ID = "YOUR_CSJ_REWARDED_VIDEO_ID"; // 激励视频广告ID
        AdConstants.CSJ_REWARDED_VIDEO_CALLBACK_ID = "YOUR_CSJ_REWARDED_VIDEO_ID"; // 激励视频服务器验证广告ID
        AdConstants.CSJ_REWARDED_VIDEO_REWARD_NAME = "开心方块消消乐金币"; // 激励视频奖励的名称
        AdConstants.CSJ_REWARDED_VIDEO_REWARD_AMOUNT = 3; // 激励视频奖励数量

        // 广告聚合
        AdConstants.TOPON_APP_ID = "YOUR_TOPON_APP_ID"; // TopOn广告聚合后台的appId
        AdConstants.TOPON_APP_KEY = "YOUR_TOPON_APP_KEY"; // TopOn广告聚合后台的appKey
        AdConstants.TOPON_SPLASH_PLACEMENT_ID = "YOUR_TOPON_SPLASH_PLACEMENT_ID"; // 开屏广告ID
        AdConstants.TOPON_BANNER_600_150_PLACEMENT_ID = "YOUR_TOPON_BANNER_PLACEMENT_ID"; // banner广告ID
        AdConstants.TOPON_BANNER_600_90_PLACEMENT_ID = "YOUR_TOPON_BANNER_PLACEMENT_ID"; // banner广告ID
        AdConstants.TOPON_REWARDED_VIDEO_PLACEMENT_ID = "YOUR_TOPON_REWARDED_VIDEO_PLACEMENT_ID"; // 激励视频广告ID
        AdConstants.TOPON_INTERSTITIAL_PLACEMENT_ID = "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID"; // 插屏广告ID
        AdConstants.TOPON_NATIVE_PLACEMENT_ID = "YOUR_TOPON_NATIVE_PLACEMENT_ID"; // 信息流广告ID
        AdConstants.TOPON_FULLSCREEN_PLACEMENT_ID = "YOUR_TOPON_FULLSCREEN_PLACEMENT_ID"; // 全屏视频广告ID
        AdConstants.REWARDED_VIDEO_NEEDS_SERVER_VERIFY = true; // 激励视频奖励是否需要服务器验证

        // 数据统计
        AdConstants.UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"; // 友盟appKey
        // A single channel label; the RangersAppLog SDK gets its own channel value below.
        AdConstants.CHANNEL = "Umeng"; // 发包的渠道标识
        AdConstants.RANGERS_APP_LOG_APP_ID = "YOUR_RANGERS_APP_LOG_APP_ID"; // 应用ID
        AdConstants.RANGERS_APP_LOG_APP_NAME = "kaixinfangkuai"; // 应用名
        AdConstants.RANGERS_APP_LOG_CHANNEL = "channel"; // 渠道号

        // RangersAppLog渠道码
        if (AdConstants.TEST_ENV) { // true：测试环境、false：正式环境
            // Runs only when TEST_ENV is true. With TEST_ENV set to false above, the else branch
            // assigns the release channel code instead.
            AdConstants.RANGERS_APP_CHANNEL_CODE = "YOUR_TEST_CHANNEL_CODE"; // 测试环境
        } else {
            AdConstants.RANGERS_APP_CHANNEL_CODE = "YOUR_RELEASE_CHANNEL_CODE"; // 正式环境
        }
    }
}
