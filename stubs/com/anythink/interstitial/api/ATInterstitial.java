/* Stand-in for the TopOn (AnyThink) SDK's interstitial (and fullscreen) ad: a show runs show, then close. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.load("interstitial", placementId, () -> listener.onInterstitialAdLoaded(),
                error -> listener.onInterstitialAdLoadFail(error));
    }

    public void show(Activity activity) {
        Log.i(ATSDK.TAG, "interstitial show " + placementId);
        ATAdInfo info = new ATAdInfo(placementId);
        // Show and close fire together here, unlike the SDK, where close comes only once the
        // viewer shuts the ad.
        ATSDK.answer(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
