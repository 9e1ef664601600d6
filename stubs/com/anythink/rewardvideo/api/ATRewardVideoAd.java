/*
 * Stand-in for the TopOn (AnyThink) SDK's rewarded video: a show plays start, reward, end, close,
 * or start and close when the viewer closes early.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATRewardVideoAd {
    /** Stand-in only: a test sets it to have the viewer close the video before the reward. */
    public static boolean viewerClosesEarly = false;

    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready = false;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Extras are only logged, not passed on as in the SDK.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        Log.i(ATSDK.TAG, "rewarded setLocalExtra " + localExtra);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.load("rewarded", placementId, () -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        }, error -> listener.onRewardedVideoAdFailed(error));
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, String scenario) {
        Log.i(ATSDK.TAG, "rewarded show " + placementId + " scenario " + scenario);
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        // The whole playback runs at once here, while the SDK paces these callbacks by the
        // viewer's watching.
        ATSDK.answer(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            if (!viewerClosesEarly) {
                listener.onReward(info);
                listener.onRewardedVideoAdPlayEnd(info);
            }
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
