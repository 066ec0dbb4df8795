package com.lormemex.zsq.duihua;

import android.app.Activity;

/**
 * Offers to download a link that the page offers as a download.
 */
public class DownloadDialog {
    public DownloadDialog(Activity activity) {
    }

    public void show(String url) {
    }
}
