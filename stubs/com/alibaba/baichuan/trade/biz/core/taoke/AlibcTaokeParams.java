/*
 * Stand-in for Alibaba's trade SDK (Baichuan), which is not served: only what the app calls.
 * A page opens in the WebView it is given, as on a phone without the Taobao app.
 */
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    String pid;
    String unionId;
    String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }
}
