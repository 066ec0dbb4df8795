package com.lormemex.zsq.net.lei;

import com.lormemex.dftb.jingdong.cjc81.Ok302ys;
import com.lormemex.dftb.jingdong.cjc81.Onyoukufanhui2;
import com.lormemex.zsq.b.Config;
import com.lormemex.zsq.net.Oknet;
import com.lormemex.zsqdlb.toos.CodecUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks the app server for a Taobao item's info. A task that is created and not yet queried is
 * pending: Jump.openTaobaoItem queries it, so its callback gets the answer.
 */
public class ItemInfoTask {
    /**
     * One task is pending at a time. A new task replaces the earlier one even when that one was
     * never queried.
     */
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

    /**
     * onItem gets the server's answer {"code":..,"data":{..}} with its code as type; any answer but
     * code 200 comes without "data" (code 0 when the request failed). Then onKeywords and onItems
     * get the item's keywords and items like it, where the server gives them.
     */
    public void query(String itemId, String coupon) {
        // Pending is cleared only while it still names this task. Querying an older task so leaves
        // a newer pending one in place.
        if (pending == this) {
            pending = null;
        }
        // The coupon is sent as activity_id. The token is "" when nobody is signed in, and a value
        // URL编码 cannot encode also goes as "".
        String body = "item_id=" + CodecUtil.URL编码(itemId, "utf-8") + "&activity_id=" + CodecUtil.URL编码(coupon, "utf-8")
                + "&token=" + CodecUtil.URL编码(UserInfo.getToken(), "utf-8");
        new Ok302ys(0, Config.getServer() + "/api/item", body.getBytes(), null, null, "utf-8", 10000, new Onyoukufanhui2() {
            @Override
            public void Onfanhui(Oknet oknet) {
                JSONObject obj;
                try {
                    obj = new JSONObject(oknet.源码);
                } catch (JSONException e) {
                    // no answer, or not one the server gives
                    obj = new JSONObject(Collections.singletonMap("code", 0));
                }
                // optInt gives 0 when "code" is missing or not a number, so such an answer counts
                // as failed too.
                int code = obj.optInt("code");
                if (code != 200) {
                    // A callback never sees "data" with any code but 200.
                    obj.remove("data");
                }
                callback.onItem(obj, code);
                // Keywords and items are still read on a failed answer; only "data" was removed.
                JSONArray keywords = obj.optJSONArray("keywords");
                if (keywords != null) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < keywords.length(); i++) {
                        list.add(keywords.optString(i));
                    }
                    callback.onKeywords(list);
                }
                if (obj.optJSONArray("items") != null) {
                    callback.onItems(obj.optJSONArray("items"));
                }
            }
        }, "POST", false);
    }

    /**
     * What the share poster (Shengcheng) shows: a copy of the item's data (obj's "data", or obj
     * itself when it has none) with share_url, the link the poster carries. A null obj gives the
     * link alone.
     */
    public static JSONObject buildShareJson(JSONObject obj, String shortUrl) {
        // Parsing the text of obj (or of its data) makes a copy, so adding share_url leaves the
        // caller's obj unchanged.
        JSONObject share = new JSONObject();
        try {
            if (obj != null) {
                share = new JSONObject(obj.optJSONObject("data") != null ? obj.optJSONObject("data").toString() : obj.toString());
            }
            share.put("share_url", shortUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return share;
    }

    /** The share poster of the coupon bar's item: as buildShareJson, with share_type "coupon". */
    public static JSONObject buildCouponShareJson(JSONObject obj, String shortUrl) {
        JSONObject share = buildShareJson(obj, shortUrl);
        try {
            share.put("share_type", "coupon");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return share;
    }
}
