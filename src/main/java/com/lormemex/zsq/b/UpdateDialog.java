package com.lormemex.zsq.b;

import android.app.Activity;

/**
 * Offers a newer version.
 */
public class UpdateDialog {
    public UpdateDialog(Activity activity) {
    }

    public void show(String version, String notes, boolean force, String url) {
    }
}
