package com.lormemex.zsq.duihua;

import android.app.Activity;
import android.widget.TextView;

/**
 * Shares a text.
 */
public class TextShareDialog {
    public TextView actionButton;

    public TextShareDialog(Activity activity) {
        actionButton = new TextView(activity);
    }

    public void show(String text, String components) {
    }

    public void close() {
    }
}
