/*
 * Checks what reaches RangersAppLog, read back from its log: that it starts once with the
 * configured app id, channel and name, that it doesn't start without an app id, and what a revenue
 * report carries.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.ATAdInfo;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ad.AdConstants;
import fun.brariza.sdk.ad.impl.ZAdImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    @After
    public void forgetPlayer() {
        NativeAdManager.uniqueAdId = null;
    }

    private static List<String> appLogStarts() {
        List<String> starts = new ArrayList<>();
        for (String message : GameRun.logs("RangersAppLog")) {
            if (message.startsWith("init ")) {
                starts.add(message);
            }
        }
        return starts;
    }

    @Test
    public void appLogStartsOnceWithTheAppIdChannelAndName() {
        AppActivity game = GameRun.start();
        // A second preInit is expected not to start it again.
        NativeAdManager.instance.ad.preInit(game);

        assertEquals(List.of("init aid=YOUR_RANGERS_APP_LOG_APP_ID channel=channel appName=kaixinfangkuai uriConfig=0 enablePlay=true"),
                appLogStarts());
    }

    @Test
    public void withNoAppIdAppLogIsNotStarted() {
        // Set before start, so the empty id is in place when start-up runs.
        AdConstants.RANGERS_APP_LOG_APP_ID = "";
        GameRun.start();
        assertTrue(appLogStarts().isEmpty());
    }

    @Test
    public void revenueReportCarriesTheAdInfoTheUniqueAdIdAndTheReleaseChannelCode() throws Exception {
        NativeAdManager.uniqueAdId = "player-1";
        GameRun.start();
        NativeAdManager.instance.ad.showInterstitial();
        GameRun.idle();

        JSONObject report = GameRun.events("ad_revenue").get(0);
        // Builds the expected report with ZAdImpl.jsonInfoFromAT for the same placement, type 2
        // and format, and reparses it so values compare as the logged JSON does.
        JSONObject info = new JSONObject(ZAdImpl.jsonInfoFromAT(
                new ATAdInfo(AdConstants.TOPON_INTERSTITIAL_PLACEMENT_ID), 2, "Interstitial").toString());
        // Only the ad info keys are compared; the report's added keys are checked below.
        for (Iterator<String> keys = info.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, info.get(key), report.get(key));
        }
        assertEquals("player-1", report.getString("unique_ad_id"));
        assertEquals("YOUR_RELEASE_CHANNEL_CODE", report.getString("channel_code"));
    }
}
