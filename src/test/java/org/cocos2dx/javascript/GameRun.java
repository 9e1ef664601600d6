/*
 * Robolectric pauses the main looper, so posted work runs only inside idle or later. start builds
 * the game Activity; openSplash takes the next started Intent, so it must follow start.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import fun.brariza.sdk.ad.impl.CSJSplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does, moves its clock and reads what it logged. */
class GameRun {
    static AppActivity start() {
        // setup runs create, start, post-create, resume and visible, as Android would.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    static CSJSplashActivity openSplash(AppActivity game) {
        // Consumes the Intent, so a second call without a new start gets null.
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(CSJSplashActivity.class, intent).setup().get();
    }

    /** The view, shown or not, that the code tagged with that content description. */
    static View described(Activity activity, String description) {
        return described(activity.getWindow().getDecorView(), description);
    }

    /**
     * Depth-first: the view is checked before its children, and the first match in child order
     * wins; null if none.
     */
    private static View described(View view, String description) {
        if (description.equals(view.getContentDescription())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = described(((ViewGroup) view).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void idle() {
        // Runs only what is due now, not tasks delayed into the future.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void later(long millis) {
        // Advances the clock and runs tasks as they fall due, e.g. later(500) runs a task posted
        // with a 500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The RangersAppLog events of that name, with their parameters. */
    static List<JSONObject> events(String event) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        // The trailing space keeps the name from matching a longer event name that starts the same
        // way.
        String prefix = "onEventV3 " + event + " ";
        for (String message : logs("RangersAppLog")) {
            if (message.startsWith(prefix)) {
                found.add(new JSONObject(message.substring(prefix.length())));
            }
        }
        return found;
    }
}
