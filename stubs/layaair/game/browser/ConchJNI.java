/* Stand-in for the Laya engine's script bridge: no engine here, it logs the script. */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    /**
     * Only logs, where Laya would run it.
     */
    public static void RunJS(String js) {
        Log.i("ConchJNI", "RunJS " + js);
    }
}
