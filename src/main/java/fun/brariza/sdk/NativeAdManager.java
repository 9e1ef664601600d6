/*
 * Static fields hold state shared across the app: each constructed manager becomes instance, while
 * activity and uniqueAdId are assigned from outside, as AppActivity does with activity in its
 * onCreate.
 */
package fun.brariza.sdk;

import android.app.Activity;

import fun.brariza.sdk.ad.ZAdInterface;

/**
 * The game's way to its ads: it holds the ZAdInterface that the app creates, and through it the
 * game calls every ad job.
 */
public class NativeAdManager {
    public static NativeAdManager instance;
    public static Activity activity; // 游戏的 Activity
    public static String uniqueAdId; // 玩家的广告 id，由游戏设置

    public final ZAdInterface ad;

    public NativeAdManager(ZAdInterface ad) {
        this.ad = ad;
        // Each construction replaces the previous instance.
        instance = this;
    }

    public Activity getActivity() {
        return activity;
    }

    public void hideBanner() {
        ad.hideBanner();
    }
}
