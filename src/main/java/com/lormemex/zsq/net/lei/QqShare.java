package com.lormemex.zsq.net.lei;

import android.app.Activity;

/**
 * Shares to QQ and to Qzone.
 */
public class QqShare {
    public void init(Activity activity) {
    }

    public void shareToQq(String title, String url, String imageUrl) {
    }

    public void shareToQqWithImage(String text, String url, String imageUrl, String base64Image) {
    }

    public void shareToQzone(String text, String url, String imageUrl) {
    }

    public void shareToQzoneWithImage(String link, String text, String imageUrl, String base64Image) {
    }
}
