/* Stand-in for the TopOn (AnyThink) SDK's splash ad: a show puts a plain panel in the container, then dismisses. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.load("splash", placementId, () -> listener.onAdLoaded(false), listener::onNoAdError);
    }

    public void show(Activity activity, ViewGroup container) {
        Log.i(ATSDK.TAG, "splash show " + placementId);
        TextView panel = new TextView(activity);
        panel.setText("AD");
        panel.setTextColor(Color.WHITE);
        panel.setBackgroundColor(Color.DKGRAY);
        container.addView(panel, -1, -1);
        ATAdInfo info = new ATAdInfo(placementId);
        // Show and dismiss fire together here, while the SDK dismisses when the splash ends or is
        // skipped.
        ATSDK.answer(() -> {
            listener.onAdShow(info);
            listener.onAdDismiss(info);
        });
    }
}
