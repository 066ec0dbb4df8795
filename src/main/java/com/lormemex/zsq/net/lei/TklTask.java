package com.lormemex.zsq.net.lei;

import com.lormemex.dftb.jingdong.cjc81.Ok302ys;
import com.lormemex.dftb.jingdong.cjc81.Onyoukufanhui2;
import com.lormemex.zsq.b.Config;
import com.lormemex.zsq.net.Oknet;
import com.lormemex.zsqdlb.toos.CodecUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the app server for the Taobao password (淘口令) of a link.
 */
public class TklTask {
    public interface Callback {
        /** The password, or "" when there is none. */
        void onResult(String tkl);
    }

    public TklTask(String url, String title, String imageUrl, final Callback callback) {
        // A null argument is encoded as "", so it is sent as an empty field.
        String body = "url=" + CodecUtil.URL编码(url, "utf-8") + "&title=" + CodecUtil.URL编码(title, "utf-8")
                + "&image=" + CodecUtil.URL编码(imageUrl, "utf-8");
        new Ok302ys(0, Config.getServer() + "/api/tkl", body.getBytes(), null, null, "utf-8", 10000, new Onyoukufanhui2() {
            @Override
            public void Onfanhui(Oknet oknet) {
                // "" stays when the answer does not parse or has no tkl. The callback is still
                // called once per answer.
                String tkl = "";
                try {
                    tkl = new JSONObject(oknet.源码).optString("tkl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onResult(tkl);
            }
        }, "POST", false);
    }
}
