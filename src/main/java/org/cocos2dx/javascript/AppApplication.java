/*
 * Fills the constants first, so they are set before ZAdImpl is created and appInit runs; the
 * manager's constructor stores itself in instance.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ad.impl.ZAdImpl;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdConfig.init();
        new NativeAdManager(new ZAdImpl());
        NativeAdManager.instance.ad.appInit(this);
    }
}
