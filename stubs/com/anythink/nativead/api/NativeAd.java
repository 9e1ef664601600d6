/*
 * Stand-in for the TopOn (AnyThink) SDK's native ad: rendered through the given renderer with a
 * close control; prepare wires the click views and reports the impression.
 */
package com.anythink.nativead.api;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final ATAdInfo info;
    private final CustomNativeAd material;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String placementId) {
        info = new ATAdInfo(placementId);
        material = new CustomNativeAd("TopOn native ad", "placement " + placementId, "Open");
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View content = renderer.createView(view.getContext(), info.getNetworkFirmId());
        renderer.renderAdView(content, material);
        view.removeAllViews();
        view.addView(content);
        TextView close = new TextView(view.getContext());
        close.setText("×");
        close.setContentDescription("close");
        close.setOnClickListener(v -> {
            Log.i(ATSDK.TAG, "native close " + info);
            dislikeListener.onAdCloseButtonClick(view, info);
        });
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                Log.i(ATSDK.TAG, "native click " + info);
                eventListener.onAdClicked(view, info);
            });
        }
        // The impression fires right after prepare here, while the SDK reports it once the ad is
        // actually seen.
        ATSDK.answer(() -> {
            Log.i(ATSDK.TAG, "native impression " + info);
            eventListener.onAdImpressed(view, info);
        });
    }

    /**
     * Only logs here, whereas the SDK releases the ad's resources.
     */
    public void destory() {
        Log.i(ATSDK.TAG, "native destroy " + info);
    }
}
