/* Stand-in for the TopOn (AnyThink) SDK's banner view: a loaded banner is shown in it at once. */
package com.anythink.banner.api;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/**
 * Fires onBannerShow right after loading, unlike the SDK, which waits until the banner appears.
 */
public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;
    private String unitId;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd() {
        ATSDK.load("banner", unitId, () -> {
            listener.onBannerLoaded();
            Log.i(ATSDK.TAG, "banner show " + unitId);
            listener.onBannerShow(new ATAdInfo(unitId));
        }, listener::onBannerFailed);
    }
}
