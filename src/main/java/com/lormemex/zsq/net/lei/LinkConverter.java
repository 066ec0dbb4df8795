package com.lormemex.zsq.net.lei;

import android.app.Activity;
import android.content.Intent;

import com.lormemex.dftb.Liulanqibf;
import com.lormemex.dftb.jingdong.cjc81.Ok302ys;
import com.lormemex.dftb.jingdong.cjc81.Onyoukufanhui2;
import com.lormemex.zsq.a.Jump;
import com.lormemex.zsq.b.Config;
import com.lormemex.zsq.net.Oknet;
import com.lormemex.zsqdlb.toos.CodecUtil;
import com.sdf.zhuapp.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has the app server convert a link and opens what it gives; says 转链失败 when it gives nothing.
 */
public class LinkConverter {
    /** A Taobao link (a high-commission link a page asked for): the converted link opens in Taobao. */
    public LinkConverter(Activity activity, String url, String from) {
        // Type -1 marks the Taobao path: the page's "from" goes in the body in place of a type.
        convert(activity, url, "from=" + CodecUtil.URL编码(from, "utf-8"), -1);
    }

    /** The converted link opens in the app's browser in mode type. */
    public LinkConverter(Activity activity, int type, String url) {
        // A negative type would take the Taobao path, so a browser mode must be 0 or more.
        convert(activity, url, "type=" + type, type);
    }

    void convert(final Activity activity, String url, String param, final int type) {
        String body = "url=" + CodecUtil.URL编码(url, "utf-8") + "&" + param + "&token=" + CodecUtil.URL编码(UserInfo.getToken(), "utf-8");
        new Ok302ys(0, Config.getServer() + "/api/convert", body.getBytes(), null, null, "utf-8", 10000, new Onyoukufanhui2() {
            @Override
            public void Onfanhui(Oknet oknet) {
                // An answer that does not parse, or has no "url", leaves "" and so shows 转链失败.
                String converted = "";
                try {
                    converted = new JSONObject(oknet.源码).optString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (converted.length() == 0) {
                    SystemUtil.弹出提示(activity, "转链失败");
                } else if (type < 0) {
                    Jump.openTaobao(activity, converted);
                } else {
                    Intent intent = new Intent(activity, Liulanqibf.class);
                    intent.putExtra("url", converted);
                    intent.putExtra("biaoti", "");
                    // The browser mode is the type that was also sent to the server.
                    intent.putExtra("zulian", type);
                    activity.startActivity(intent);
                }
            }
        }, "POST", false);
    }
}
