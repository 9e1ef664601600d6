/*
 * Width in dp is pixels over density, e.g. 1080 px at density 3.0 gives 360.
 */
package fun.brariza.sdk.ad;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
