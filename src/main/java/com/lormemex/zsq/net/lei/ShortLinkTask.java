package com.lormemex.zsq.net.lei;

import com.lormemex.dftb.jingdong.cjc81.Ok302ys;
import com.lormemex.dftb.jingdong.cjc81.Onyoukufanhui2;
import com.lormemex.zsq.b.Config;
import com.lormemex.zsq.net.Oknet;
import com.lormemex.zsqdlb.toos.CodecUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the app server for a short link.
 */
public class ShortLinkTask {
    public interface Callback {
        /** The short link, or "" when there is none. */
        void onResult(String shortUrl);
    }

    /**
     * Building the task sends the request. A null argument is encoded as "" by URL编码, so it is
     * sent as an empty field.
     */
    public ShortLinkTask(String url, String tkl, String itemId, String title, String imageUrl, final Callback callback) {
        String body = "url=" + CodecUtil.URL编码(url, "utf-8") + "&tkl=" + CodecUtil.URL编码(tkl, "utf-8")
                + "&item_id=" + CodecUtil.URL编码(itemId, "utf-8") + "&title=" + CodecUtil.URL编码(title, "utf-8")
                + "&image=" + CodecUtil.URL编码(imageUrl, "utf-8");
        new Ok302ys(0, Config.getServer() + "/api/shorturl", body.getBytes(), null, null, "utf-8", 10000, new Onyoukufanhui2() {
            @Override
            public void Onfanhui(Oknet oknet) {
                // "" stays when the answer does not parse or has no short_url. The callback is
                // still called once per answer.
                String shortUrl = "";
                try {
                    shortUrl = new JSONObject(oknet.源码).optString("short_url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onResult(shortUrl);
            }
        }, "POST", false);
    }
}
