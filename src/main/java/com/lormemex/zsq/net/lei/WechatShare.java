package com.lormemex.zsq.net.lei;

import android.app.Activity;

/**
 * Shares to WeChat, to a friend (timelineFlag 0) or to the timeline (1).
 */
public class WechatShare {
    public void init(Activity activity) {
    }

    public void shareLink(String text, String url, String imageUrl, int timelineFlag) {
    }

    public void shareImage(String text, String url, String imageUrl, byte[] image, int timelineFlag) {
    }
}
