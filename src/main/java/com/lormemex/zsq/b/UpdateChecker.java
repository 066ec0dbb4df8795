package com.lormemex.zsq.b;

import android.app.Activity;

/**
 * Asks the app server for the newest version of the app.
 */
public class UpdateChecker {
    public UpdateChecker(Activity activity, UpdateListener listener) {
    }

    public void check(String appName) {
    }
}
