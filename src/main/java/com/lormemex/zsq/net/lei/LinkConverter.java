package com.lormemex.zsq.net.lei;

import android.app.Activity;

/**
 * Has the app server convert a link and opens what it gives.
 */
public class LinkConverter {
    public LinkConverter(Activity activity, String url, String from) {
    }

    public LinkConverter(Activity activity, int type, String url) {
    }
}
