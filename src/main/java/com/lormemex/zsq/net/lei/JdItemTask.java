package com.lormemex.zsq.net.lei;

import com.lormemex.dftb.jingdong.cjc81.Ok302ys;
import com.lormemex.dftb.jingdong.cjc81.Onyoukufanhui2;
import com.lormemex.zsq.b.Config;
import com.lormemex.zsq.net.Oknet;
import com.lormemex.zsqdlb.toos.CodecUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * Asks the app server for a JD item's info. A task that is created and not yet queried is pending:
 * Jump.openJdItem queries it, so its callback gets the answer.
 */
public class JdItemTask {
    /**
     * One task is pending at a time. A new task replaces the earlier one even when that one was
     * never queried.
     */
    static JdItemTask pending;
    Callback callback;

    public interface Callback {
        void onItem(JSONObject obj);

        void onList(JSONArray items);

        void onMoreList(JSONArray items);
    }

    public JdItemTask(Callback callback) {
        this.callback = callback;
        pending = this;
    }

    /** The task created and not yet queried, or null. */
    public static JdItemTask getPending() {
        return pending;
    }

    /** onItem gets the server's answer, {"code":200,"data":{..}}; another code on failure, 0 when the request failed. */
    public void query(String sku, String coupon) {
        // Pending is cleared only while it still names this task, so a newer pending task
        // survives.
        if (pending == this) {
            pending = null;
        }
        // The coupon goes as coupon_url. Unlike ItemInfoTask, no token is sent.
        String body = "sku=" + CodecUtil.URL编码(sku, "utf-8") + "&coupon_url=" + CodecUtil.URL编码(coupon, "utf-8");
        new Ok302ys(0, Config.getServer() + "/api/jditem", body.getBytes(), null, null, "utf-8", 10000, new Onyoukufanhui2() {
            @Override
            public void Onfanhui(Oknet oknet) {
                JSONObject obj;
                try {
                    obj = new JSONObject(oknet.源码);
                } catch (JSONException e) {
                    // no answer, or not one the server gives
                    obj = new JSONObject(Collections.singletonMap("code", 0));
                }
                // The whole answer goes to onItem as is, "data" included whatever the code. query
                // calls neither onList nor onMoreList.
                callback.onItem(obj);
            }
        }, "POST", false);
    }

    /** What the share poster shows for a JD item: as ItemInfoTask.buildShareJson. */
    public static JSONObject buildShareJson(JSONObject obj, String shareUrl) {
        return ItemInfoTask.buildShareJson(obj, shareUrl);
    }
}
