package com.lormemex.zsq.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lormemex.dftb.Liulanqibf;
import com.lormemex.dftb.okxiangqing;
import com.lormemex.dftb.okxiangqingjd;
import com.lormemex.zsq.net.lei.ItemInfoTask;
import com.lormemex.zsq.net.lei.JdItemTask;
import com.lormemex.zsq.net.lei.LinkConverter;
import com.lormemex.zsq.net.lei.TaobaoAuth;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Where the app's links and items open.
 */
public class Jump {
    /**
     * A jump object {"jump_type": n, "jump_url": url}: 1 opens the URL in the app's browser, 2 in
     * Taobao, 8 a JD page in the app's browser in shop mode, 10 converts the link first; any other
     * type hands the URL to the system.
     */
    public static void handle(JSONObject data, Activity activity) {
        String url = data.optString("jump_url");
        // A missing jump_type reads as 0 and goes to the system, and a missing jump_url reads as
        // "".
        switch (data.optInt("jump_type")) {
            case 1:
                openBrowser(activity, url, 1);
                break;
            case 2:
                openTaobao(activity, url);
                break;
            case 8:
                openBrowser(activity, url, 3);
                break;
            case 10:
                // The converter object is not kept here.
                new LinkConverter(activity, 6, url);
                break;
            default:
                openUrl(activity, url);
                break;
        }
    }

    static void openBrowser(Activity activity, String url, int mode) {
        Intent intent = new Intent(activity, Liulanqibf.class);
        intent.putExtra("url", url);
        intent.putExtra("biaoti", "");
        intent.putExtra("zulian", mode);
        activity.startActivity(intent);
    }

    /** Hands the URL to the app that opens it; false when none does. */
    public static boolean openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A new task is needed when the context is not an activity, since starting a screen
            // from elsewhere requires it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** In the Taobao app where it is installed, else in the app's browser in shop mode. */
    public static void openTaobao(Activity activity, String url) {
        if (Liulanqibf.isPackageInstalled("com.taobao.taobao")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("^https?://", "taobao://")));
            // The package is fixed so that no other app takes the link.
            intent.setPackage("com.taobao.taobao");
            activity.startActivity(intent);
        } else {
            openBrowser(activity, url, 3);
        }
    }

    /** Queries the item's info for the pending ItemInfoTask, or opens the item's detail screen. */
    public static void openTaobaoItem(final Activity activity, View view, String id, String coupon, String from) {
        // A pending task is reused so that its own callback gets the answer; view and from are not
        // used.
        ItemInfoTask task = ItemInfoTask.getPending();
        if (task == null) {
            task = new ItemInfoTask(new ItemInfoTask.Callback() {
                @Override
                public void onItem(JSONObject obj, int type) {
                    // Other answers without a data object open nothing.
                    if (type == 122) {
                        new TaobaoAuth(activity);
                    } else if (obj.optJSONObject("data") != null) {
                        activity.startActivity(new Intent(activity, okxiangqing.class).putExtra("json2", obj.toString()));
                    }
                }

                @Override
                public void onKeywords(List<String> keywords) {
                }

                @Override
                public void onItems(JSONArray items) {
                }
            });
        }
        task.query(id, coupon);
    }

    public static void openItemDetail(Activity activity, View view, String id, String coupon) {
        // The source is given as "".
        openTaobaoItem(activity, view, id, coupon, "");
    }

    /** Queries the item's info for the pending JdItemTask, or opens the item's detail screen. */
    public static void openJdItem(final Activity activity, View view, String sku, String coupon, String from) {
        JdItemTask task = JdItemTask.getPending();
        if (task == null) {
            task = new JdItemTask(new JdItemTask.Callback() {
                @Override
                public void onItem(JSONObject obj) {
                    // The whole answer goes to the detail screen as text under json2.
                    activity.startActivity(new Intent(activity, okxiangqingjd.class).putExtra("json2", obj.toString()));
                }

                @Override
                public void onList(JSONArray items) {
                }

                @Override
                public void onMoreList(JSONArray items) {
                }
            });
        }
        task.query(sku, coupon);
    }

    /** In the Pinduoduo app where it is installed, else its mobile site in the app's browser. */
    public static void openPdd(Activity activity, String id, String goodsId) {
        if (Liulanqibf.isPackageInstalled("com.xunmeng.pinduoduo")) {
            openUrl(activity, "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=" + goodsId);
        } else {
            openBrowser(activity, "https://mobile.yangkeduo.com/goods.html?goods_id=" + goodsId, 1);
        }
    }
}
