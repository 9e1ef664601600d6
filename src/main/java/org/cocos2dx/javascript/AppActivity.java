/*
 * Records itself as the game Activity, then runs the ad set-up steps in order and opens the
 * splash; it needs AppApplication to have made NativeAdManager.instance first.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ad.ZAdInterface;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeAdManager.activity = this;
        ZAdInterface ad = NativeAdManager.instance.ad;
        ad.preInit(this);
        ad.init(this);
        ad.jumpToSplash();
    }
}
