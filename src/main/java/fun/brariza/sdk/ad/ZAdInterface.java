/*
 * The app drives it in order: appInit from Application.onCreate, then preInit, init and
 * jumpToSplash from the game Activity's onCreate, and entryFromSplash when the splash ends. The
 * tests expect hideBanner to keep showBanner from showing until showBannerIfNeeded.
 */
package fun.brariza.sdk.ad;

import android.app.Activity;
import android.app.Application;

/**
 * The ad jobs that the game calls through NativeAdManager.
 */
public interface ZAdInterface {
    void appInit(Application application);

    void preInit(Activity activity);

    void init(Activity activity);

    Activity getActivity();

    void jumpToSplash();

    void entryFromSplash();

    void loadRewardedVideo();

    boolean rewardVideoReady();

    void showRewardedVideo(String videoName);

    void showBanner();

    void showBannerNoDelay();

    void closeBanner();

    void showBannerIfNeeded();

    void hideBanner();

    void showInterstitial();

    void showInterstitialNoDelay();

    void closeInterstitial();

    void showNative();

    void showNative(int nativeType);

    void closeNative();

    void showFullscreenAd();
}
