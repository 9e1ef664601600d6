/*
 * Each test starts the game under Robolectric, opens the splash Activity from the Intent the game
 * started and drains the main looper, so the game is back from the splash before any ad call. Ad
 * calls post to the main looper, so each check follows GameRun.idle. Results are read from views
 * found by content description, from AnyThink log lines and from ad_revenue events in the
 * RangersAppLog log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.nativead.api.ATNativeAdView;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ad.AdConstants;
import fun.brariza.sdk.ad.ZAdInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Banner, interstitial, fullscreen and native ads, once the game is back from the splash. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private AppActivity game;
    private ZAdInterface ad;

    @Before
    public void startAndLeaveTheSplash() {
        game = GameRun.start();
        GameRun.openSplash(game);
        GameRun.idle();
        ad = NativeAdManager.instance.ad;
    }

    private JSONObject lastRevenueReport() throws Exception {
        List<JSONObject> reports = GameRun.events("ad_revenue");
        // The newest report is the last one logged; this throws if none was logged.
        return reports.get(reports.size() - 1);
    }

    @Test
    public void bannerShowsClosesAndStaysHiddenUntilShownIfNeeded() {
        View banner = GameRun.described(game, "mBannerContainer");
        ad.showBanner();
        GameRun.idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        ad.closeBanner();
        GameRun.idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // After hideBanner, showBanner is expected to leave the banner invisible until
        // showBannerIfNeeded.
        ad.hideBanner();
        ad.showBanner();
        GameRun.idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        ad.showBannerIfNeeded();
        GameRun.idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialLoadsShowsAndReportsItsRevenue() throws Exception {
        ad.showInterstitial();
        GameRun.idle();

        assertTrue(GameRun.logs("AnyThink").contains("interstitial show YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID"));
        JSONObject report = lastRevenueReport();
        // Interstitial revenue reports carry ad_type 2.
        assertEquals(2, report.getInt("ad_type"));
        assertEquals("Interstitial", report.getString("adunit_format"));
        assertEquals("YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID", report.getString("destoon_ad_place"));
    }

    @Test
    public void fullscreenAdShowsOnItsPlacementAndFailsQuietlyWithoutOne() {
        ad.showFullscreenAd();
        GameRun.idle();
        // Fullscreen ads are expected to use the interstitial format on their own placement.
        assertTrue(GameRun.logs("AnyThink").contains("interstitial show YOUR_TOPON_FULLSCREEN_PLACEMENT_ID"));

        // An empty placement id makes the load fail with code 4001, so no show should follow.
        AdConstants.TOPON_FULLSCREEN_PLACEMENT_ID = "";
        ad.showFullscreenAd();
        GameRun.idle();
        assertTrue(GameRun.logs("AnyThink").contains("interstitial failed code[4001] desc[no fill: empty placement id]"));
        assertFalse(GameRun.logs("AnyThink").contains("interstitial show "));
    }

    /**
     * Returns the first ATNativeAdView directly under the mAdContainer overlay, or null when none
     * is attached.
     */
    private ATNativeAdView shownNativeAd() {
        ViewGroup overlay = (ViewGroup) GameRun.described(game, "mAdContainer");
        for (int i = 0; i < overlay.getChildCount(); i++) {
            if (overlay.getChildAt(i) instanceof ATNativeAdView) {
                return (ATNativeAdView) overlay.getChildAt(i);
            }
        }
        return null;
    }

    private int rule(ATNativeAdView view, int verb) {
        // getRules holds an anchor for each verb; RelativeLayout.TRUE (-1) means the rule is set,
        // and 0 means it is not.
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules()[verb];
    }

    @Test
    public void nativeAdShowsAtTheBottomOrCentreReportsAndComesOff() throws Exception {
        // Type 0 is expected to place the native ad at the bottom.
        ad.showNative(0);
        GameRun.idle();
        ATNativeAdView shown = shownNativeAd();
        assertEquals(RelativeLayout.TRUE, rule(shown, RelativeLayout.ALIGN_PARENT_BOTTOM));
        ArrayList<View> title = new ArrayList<>();
        // Exactly one view in the shown ad is expected to carry the ad's title text.
        shown.findViewsWithText(title, "TopOn native ad", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        JSONObject report = lastRevenueReport();
        assertEquals(3, report.getInt("ad_type"));
        assertEquals("Native", report.getString("adunit_format"));

        // A click on a click view is expected to remove the ad.
        title.get(0).performClick();
        assertNull(shownNativeAd());

        // Type 1 is expected to centre it, with no bottom rule.
        ad.showNative(1);
        GameRun.idle();
        shown = shownNativeAd();
        assertEquals(RelativeLayout.TRUE, rule(shown, RelativeLayout.CENTER_IN_PARENT));
        assertEquals(0, rule(shown, RelativeLayout.ALIGN_PARENT_BOTTOM));
        // The view described as close also removes it.
        GameRun.described(game, "close").performClick();
        assertNull(shownNativeAd());

        ad.showNative(0);
        // closeNative, called right after showNative and before the posted work runs, is expected
        // to leave nothing shown.
        ad.closeNative();
        GameRun.idle();
        assertNull(shownNativeAd());

        ad.showNative(0);
        // Two shows in a row are expected to leave an ad shown.
        ad.showNative(0);
        GameRun.idle();
        assertNotNull(shownNativeAd());
    }
}
