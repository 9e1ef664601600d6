/*
 * Checks start-up under Robolectric: what the Application and the game Activity set up, when the
 * rewarded video first loads, and that the game gets control back from the splash whether or not
 * an ad fills. Timing comes from GameRun.later, which moves the main looper's clock.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ad.AdConstants;
import fun.brariza.sdk.ad.impl.CSJSplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @After
    public void forgetPlayer() {
        // uniqueAdId is static, so it is cleared to keep one test's player from reaching the next.
        NativeAdManager.uniqueAdId = null;
    }

    @Test
    public void startInitialisesTopOnAddsTheHiddenBannerOverlayAndOpensTheSplash() {
        AppActivity game = GameRun.start();

        assertTrue(GameRun.logs("AnyThink").contains("init appId=YOUR_TOPON_APP_ID appKey=YOUR_TOPON_APP_KEY"));
        View banner = GameRun.described(game, "mBannerContainer");
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // The banner is expected inside the mAdContainer overlay.
        assertEquals("mAdContainer", ((View) banner.getParent()).getContentDescription());
        // The Intent that jumpToSplash started is expected to name the splash Activity.
        assertEquals(CSJSplashActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardedVideoLoadsOnceTheUniqueAdIdIsSet() {
        GameRun.start();
        // With no unique ad id, no rewarded load is expected even after three seconds.
        GameRun.later(3000);
        String load = "rewarded load YOUR_TOPON_REWARDED_VIDEO_PLACEMENT_ID";
        assertFalse(GameRun.logs("AnyThink").contains(load));

        NativeAdManager.uniqueAdId = "player-1";
        // Once the id is set, a load is expected within a second.
        GameRun.later(1000);
        assertTrue(GameRun.logs("AnyThink").contains(load));
    }

    @Test
    public void splashShowsItsAdThenTheGameGetsItsBannerBackAndLoadsIt() throws Exception {
        AppActivity game = GameRun.start();
        // A banner shown before the splash is expected to be visible again once the game is back.
        NativeAdManager.instance.ad.showBanner();
        CSJSplashActivity splash = GameRun.openSplash(game);
        GameRun.idle();

        assertTrue(GameRun.logs("AnyThink").contains("splash show YOUR_TOPON_SPLASH_PLACEMENT_ID"));
        assertTrue(splash.isFinishing());
        assertEquals(View.VISIBLE, GameRun.described(game, "mBannerContainer").getVisibility());
        // No banner revenue yet; the report with ad_type 7 comes only after a further second.
        assertTrue(GameRun.events("ad_revenue").isEmpty());

        GameRun.later(1000);
        JSONObject report = GameRun.events("ad_revenue").get(0);
        assertEquals(7, report.getInt("ad_type"));
        assertEquals("Banner", report.getString("adunit_format"));
    }

    @Test
    public void withNoSplashAdTheGameStillComesBack() {
        AppActivity game = GameRun.start();
        // An empty splash placement makes the load fail, taking the onNoAdError path to goToGame.
        AdConstants.TOPON_SPLASH_PLACEMENT_ID = "";
        CSJSplashActivity splash = GameRun.openSplash(game);
        GameRun.idle();

        assertFalse(GameRun.logs("AnyThink").contains("splash show "));
        assertTrue(splash.isFinishing());
        GameRun.later(1000);
        // Coming back through the no-fill path is still expected to load a banner a second later.
        assertTrue(GameRun.logs("AnyThink").contains("banner load YOUR_TOPON_BANNER_PLACEMENT_ID"));
    }
}
