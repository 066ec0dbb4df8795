package com.lormemex.zsq.net.lei;

import android.app.Activity;

import com.lormemex.zsqdlb.toos.Base64Util;

/**
 * Shares to QQ and to Qzone through an Intent to their share screens, as WechatShare does.
 * The page's imageUrl (a thumbnail) is not sent; a Base64 image is.
 */
public class QqShare {
    static final String QQ = "com.tencent.mobileqq.activity.JumpActivity";
    static final String QZONE = "com.qzonex.module.operation.ui.QZonePublishMoodActivity";
    Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void shareToQq(String title, String url, String imageUrl) {
        // imageUrl is dropped, and the share goes out as text and link only.
        WechatShare.share(activity, "QQ", QQ, title, url, null);
    }

    public void shareToQqWithImage(String text, String url, String imageUrl, String base64Image) {
        // decode gives null for text that is not Base64, and the share then goes out without an
        // image.
        WechatShare.share(activity, "QQ", QQ, text, url, Base64Util.decode(base64Image));
    }

    public void shareToQzone(String text, String url, String imageUrl) {
        WechatShare.share(activity, "QQ空间", QZONE, text, url, null);
    }

    /**
     * The link comes first here, but share takes the text before the url.
     */
    public void shareToQzoneWithImage(String link, String text, String imageUrl, String base64Image) {
        WechatShare.share(activity, "QQ空间", QZONE, text, link, Base64Util.decode(base64Image));
    }
}
