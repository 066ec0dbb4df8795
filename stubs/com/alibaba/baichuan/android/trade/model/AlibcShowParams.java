/*
 * Stand-in for Alibaba's trade SDK (Baichuan), which is not served: only what the app calls.
 * A page opens in the WebView it is given, as on a phone without the Taobao app.
 */
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    OpenType openType;
    String clientType;
    String backUrl;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
