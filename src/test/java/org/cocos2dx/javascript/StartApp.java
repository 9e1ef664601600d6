/*
 * Replays the start-up a player would see: the splash and back, 1.5 s, then the unique ad id is
 * set and one more second passes so the rewarded load can follow, after which every log line is
 * printed as tag and message.
 */
package org.cocos2dx.javascript;

import fun.brariza.sdk.NativeAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, through the splash and back, and prints its log. Not part of the
 * plain test run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() {
        AppActivity game = GameRun.start();
        GameRun.openSplash(game);
        GameRun.idle();
        GameRun.later(1500);
        NativeAdManager.uniqueAdId = "player-1";
        GameRun.later(1000);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
