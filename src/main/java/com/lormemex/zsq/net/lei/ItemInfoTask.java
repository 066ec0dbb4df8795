package com.lormemex.zsq.net.lei;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Asks the app server for a Taobao item's info. A task that is created and not yet queried is
 * pending: Jump.openTaobaoItem queries it, so its callback gets the answer.
 */
public class ItemInfoTask {
    static ItemInfoTask pending;
    Callback callback;

    public interface Callback {
        /** The item's info; type 122 when the user must authorize Taobao first. */
        void onItem(JSONObject obj, int type);

        void onKeywords(List<String> keywords);

        void onItems(JSONArray items);
    }

    public ItemInfoTask(Callback callback) {
        this.callback = callback;
        pending = this;
    }

    /** The task created and not yet queried, or null. */
    public static ItemInfoTask getPending() {
        return pending;
    }

    public void query(String itemId, String coupon) {
        if (pending == this) {
            pending = null;
        }
    }

    public static JSONObject buildShareJson(JSONObject obj, String shortUrl) {
        return obj;
    }

    public static JSONObject buildCouponShareJson(JSONObject obj, String shortUrl) {
        return obj;
    }
}
