/*
 * Both public methods build a JSONObject and pass it to report, which adds the player's ad id and
 * the channel code before sending it through AppLog.onEventV3; on a JSONException the trace is
 * printed and that event is dropped.
 */
package fun.brariza.sdk;

import com.bytedance.applog.AppLog;

import fun.brariza.sdk.ad.AdConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channel's reports, sent as RangersAppLog events with the player's ad id and the channel code.
 */
public class ZJSDK {
    public static void reportAdRevenue(JSONObject adInfo) {
        try {
            // Copies adInfo by reparsing its text, so the keys that report adds never land in the
            // caller's object.
            report("ad_revenue", new JSONObject(adInfo.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportVideoWatch(String videoName, String platform) {
        try {
            JSONObject params = new JSONObject();
            params.put("video_name", videoName);
            params.put("platform", platform);
            report("video_watch", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void report(String event, JSONObject params) throws JSONException {
        params.put("unique_ad_id", NativeAdManager.uniqueAdId);
        params.put("channel_code", AdConstants.RANGERS_APP_CHANNEL_CODE);
        AppLog.onEventV3(event, params);
    }
}
