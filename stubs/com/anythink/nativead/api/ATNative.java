/*
 * Stand-in for the TopOn (AnyThink) SDK's native ad loader: loaded ads are kept per placement,
 * and getNativeAd hands each out once.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATSDK;

import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private static final Map<String, NativeAd> loaded = new HashMap<>();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Extras are only logged here, whereas the SDK passes them on to the ad networks.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        Log.i(ATSDK.TAG, "native setLocalExtra " + localExtra);
    }

    public void makeAdRequest() {
        ATSDK.load("native", placementId, () -> {
            loaded.put(placementId, new NativeAd(placementId));
            listener.onNativeAdLoaded();
        }, listener::onNativeAdLoadFail);
    }

    public NativeAd getNativeAd() {
        return loaded.remove(placementId);
    }
}
