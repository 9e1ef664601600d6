/*
 * Loads a splash ad on the TopOn splash placement into a FrameLayout built in code and shows it as
 * soon as it loads, with this Activity as its listener. The no-fill and dismiss paths both go
 * through goToGame, which finishes this Activity and hands control back through entryFromSplash,
 * so the game resumes however the ad ends.
 */
package fun.brariza.sdk.ad.impl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ad.AdConstants;
import fun.brariza.sdk.ad.AdUtils;

/**
 * 开屏广告：广告结束或没有广告时回到游戏
 */
public class CSJSplashActivity extends Activity implements ATSplashAdListener {
    private FrameLayout mSplashContainer;
    private ATSplashAd mSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashContainer = new FrameLayout(this);
        // The tests find this container by its content description.
        mSplashContainer.setContentDescription("mSplashContainer");
        setContentView(mSplashContainer);
        mSplashAd = new ATSplashAd(this, AdConstants.TOPON_SPLASH_PLACEMENT_ID, this);
        mSplashAd.loadAd();
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        // Shows even when isTimeout is true.
        mSplashAd.show(this, mSplashContainer);
    }

    @Override
    public void onNoAdError(AdError adError) {
        AdUtils.makeToast("splash onNoAdError: " + adError.getFullErrorInfo());
        goToGame();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        AdUtils.makeToast("splash onAdShow: " + entity.toString());
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
    }

    @Override
    public void onAdDismiss(ATAdInfo entity) {
        goToGame();
    }

    private void goToGame() {
        finish();
        // Needs NativeAdManager.instance, which AppApplication sets.
        NativeAdManager.instance.ad.entryFromSplash();
    }
}
