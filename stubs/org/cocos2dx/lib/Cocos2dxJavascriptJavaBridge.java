/* Stand-in for the Cocos engine's script bridge: no engine here, it logs the script. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Only logs, where Cocos would evaluate it.
     */
    public static void evalString(String js) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString " + js);
    }
}
