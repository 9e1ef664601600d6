/*
 * Drives the rewarded video through startAs, which sets the unique ad id before start, and watch,
 * which shows a video and then waits 500 ms for the game's answer. The answer is read from the
 * Cocos and Laya bridge logs and the reports from RangersAppLog events; reset clears the static id
 * and the switch that makes the viewer close early.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ad.ZAdInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    private static final String LOAD = "rewarded load YOUR_TOPON_REWARDED_VIDEO_PLACEMENT_ID";

    @After
    public void reset() {
        NativeAdManager.uniqueAdId = null;
        ATRewardVideoAd.viewerClosesEarly = false;
    }

    private ZAdInterface startAs(String uniqueAdId) {
        NativeAdManager.uniqueAdId = uniqueAdId;
        GameRun.start();
        GameRun.idle();
        return NativeAdManager.instance.ad;
    }

    /** Watches a video to its close and the game's answer, 500 ms later. */
    private void watch(ZAdInterface ad) {
        ad.showRewardedVideo("revive");
        GameRun.idle();
        GameRun.later(500);
    }

    private static String callback(boolean rewarded) {
        // The script both bridges are expected to run: it calls window.NativeAdCallback with the
        // reward flag, only if the game defined it.
        return "if (window[\"NativeAdCallback\"] != null) {\n    window[\"NativeAdCallback\"](" + rewarded + ");\n}";
    }

    private static List<Integer> revenueTypes() throws Exception {
        List<Integer> types = new ArrayList<>();
        for (JSONObject report : GameRun.events("ad_revenue")) {
            types.add(report.getInt("ad_type"));
        }
        return types;
    }

    @Test
    public void watchedVideoRewardsTheGameThroughBothBridgesIsReportedAndReloads() throws Exception {
        ZAdInterface ad = startAs("player-1");
        // Once startAs has drained the looper, a video is expected to be loaded.
        assertTrue(ad.rewardVideoReady());
        watch(ad);

        assertEquals(Collections.singletonList("evalString " + callback(true)), GameRun.logs("Cocos2dxJavascriptJavaBridge"));
        assertEquals(Collections.singletonList("RunJS " + callback(true)), GameRun.logs("ConchJNI"));
        JSONObject watched = GameRun.events("video_watch").get(0);
        assertEquals("revive", watched.getString("video_name"));
        assertEquals("Topon", watched.getString("platform"));
        // One watch is expected to give revenue types 4 then 1.
        assertEquals(List.of(4, 1), revenueTypes());

        // Showing uses up the loaded video; a reload is expected within five seconds, making two
        // loads in all.
        assertFalse(ad.rewardVideoReady());
        GameRun.later(5000);
        assertEquals(2, Collections.frequency(GameRun.logs("AnyThink"), LOAD));
        assertTrue(ad.rewardVideoReady());
    }

    @Test
    public void viewerWhoClosesBeforeTheRewardIsNotRewarded() {
        ATRewardVideoAd.viewerClosesEarly = true;
        watch(startAs("player-1"));
        assertEquals(Collections.singletonList("evalString " + callback(false)), GameRun.logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void closeWithAnUndefinedUniqueAdIdReportsNothing() throws Exception {
        // With the id set to UNDEFINED, no video_watch report is expected and only the type 4
        // revenue report.
        watch(startAs("UNDEFINED"));
        assertTrue(GameRun.events("video_watch").isEmpty());
        assertEquals(List.of(4), revenueTypes());
    }

    @Test
    public void showBeforeAVideoIsReadyPlaysNothingAndLoadsOneLater() {
        // Showing before any load is expected to play nothing and send no callback, yet to lead to
        // a load within five seconds.
        ZAdInterface ad = startAs(null);
        ad.showRewardedVideo("revive");
        GameRun.idle();
        assertFalse(GameRun.logs("AnyThink").contains(LOAD));

        GameRun.later(5000);
        assertTrue(GameRun.logs("AnyThink").contains(LOAD));
        assertTrue(GameRun.logs("Cocos2dxJavascriptJavaBridge").isEmpty());
    }
}
