/*
 * Both methods take the game's Activity; the Cocos path casts it to Cocos2dxActivity, so it must
 * be one, while the Laya path ignores it and runs the script at once.
 */
package fun.brariza.sdk;

import android.app.Activity;

import layaair.game.browser.ConchJNI;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands a script to the game's engine: Cocos runs it on its GL thread, Laya at once.
 */
public class NativeUtils {
    public static void invokeCocosJS(Activity activity, final String js) {
        ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Runs later on the GL thread, after invokeCocosJS has already returned.
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    public static void invokeLayaJS(Activity activity, String js) {
        ConchJNI.RunJS(js);
    }
}
