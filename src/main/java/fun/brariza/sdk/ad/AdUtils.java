/*
 * Posts work to the main looper, so callers on any thread can touch views or show toasts; each
 * call builds a new Handler and returns at once, before the work runs.
 */
package fun.brariza.sdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import fun.brariza.sdk.Config;
import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ZLog;

public class AdUtils {
    // 调试输出：LOG_DEBUG 打开时显示一个短 Toast；还没有游戏 Activity 时只写 log
    public static void makeToast(final String msg) {
        ZLog.log(msg);
        // Read once into a final local, so the posted Runnable uses the Activity seen at call
        // time.
        final Activity activity = NativeAdManager.activity;
        if (Config.LOG_DEBUG && activity != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runAfterOnMain(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
