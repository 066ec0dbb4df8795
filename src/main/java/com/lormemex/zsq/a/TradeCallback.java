package com.lormemex.zsq.a;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;

/**
 * The answer to a page opened through Alibaba's trade SDK.
 */
public class TradeCallback implements AlibcTradeCallback {
}
