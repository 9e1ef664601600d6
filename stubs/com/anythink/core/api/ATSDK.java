/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry here serves: its set-up calls log
 * what they are given, and load() plays the ad network for every format of these stubs.
 */
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class ATSDK {
    public static final String TAG = "AnyThink";

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "setNetworkLogDebug " + debug);
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integrationChecking " + context.getPackageName());
    }

    /**
     * Only logs here, where TopOn's init starts the SDK with this app id and key.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init appId=" + appId + " appKey=" + appKey);
    }

    /** Stand-in only: answers on the main looper, never at once. */
    public static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Stand-in only: a load fills unless the placement id is empty. */
    public static void load(String format, String placementId, Runnable filled, Consumer<AdError> failed) {
        Log.i(TAG, format + " load " + placementId);
        answer(() -> {
            if (placementId == null || placementId.isEmpty()) {
                AdError error = new AdError("4001", "no fill: empty placement id");
                Log.i(TAG, format + " failed " + error.getFullErrorInfo());
                failed.accept(error);
            } else {
                Log.i(TAG, format + " filled " + placementId);
                filled.run();
            }
        });
    }
}
