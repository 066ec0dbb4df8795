package com.lormemex.zsq.net.lei;

import android.content.Context;

/**
 * Reports a user event to the app server.
 */
public class EventLog {
    public static void onEvent(Context context, String event, String label, String value) {
    }
}
