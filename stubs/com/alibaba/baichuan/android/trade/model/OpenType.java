/*
 * Stand-in for Alibaba's trade SDK (Baichuan), which is not served: only what the app calls.
 * A page opens in the WebView it is given, as on a phone without the Taobao app.
 */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
