package com.lormemex.zsq.net.lei;

import android.content.Context;

import com.lormemex.dftb.jingdong.cjc81.Ok302ys;
import com.lormemex.dftb.jingdong.cjc81.Onyoukufanhui2;
import com.lormemex.zsq.b.Config;
import com.lormemex.zsq.net.Oknet;
import com.lormemex.zsqdlb.toos.CodecUtil;

/**
 * Reports a user event to the app server. Nothing waits for the answer.
 */
public class EventLog {
    public static void onEvent(Context context, String event, String label, String value) {
        // Every field, the user id included, is URL-encoded as UTF-8.
        String body = "event=" + CodecUtil.URL编码(event, "utf-8") + "&label=" + CodecUtil.URL编码(label, "utf-8")
                + "&value=" + CodecUtil.URL编码(value, "utf-8") + "&user_id=" + CodecUtil.URL编码(UserInfo.getUserId(), "utf-8");
        // The callback is empty, so the reply and any failure are ignored.
        new Ok302ys(0, Config.getServer() + "/api/event", body.getBytes(), null, null, "utf-8", 10000, new Onyoukufanhui2() {
            @Override
            public void Onfanhui(Oknet oknet) {
            }
        }, "POST", false);
    }
}
