package com.lormemex.zsq.net.lei;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the app server for a JD item's info. A task that is created and not yet queried is pending:
 * Jump.openJdItem queries it, so its callback gets the answer.
 */
public class JdItemTask {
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

    public void query(String sku, String coupon) {
        if (pending == this) {
            pending = null;
        }
    }

    public static JSONObject buildShareJson(JSONObject obj, String shareUrl) {
        return obj;
    }
}
