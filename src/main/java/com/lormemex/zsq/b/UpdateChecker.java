package com.lormemex.zsq.b;

import android.app.Activity;

import com.lormemex.dftb.jingdong.cjc81.Ok302ys;
import com.lormemex.dftb.jingdong.cjc81.Onyoukufanhui2;
import com.lormemex.zsq.net.Oknet;
import com.lormemex.zsqdlb.toos.CodecUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the app server for the newest version of the app.
 */
public class UpdateChecker {
    Activity activity;
    UpdateListener listener;

    public UpdateChecker(Activity activity, UpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** onUpdate when the server's version code is above this app's, else onLatest; onError when the check fails. */
    public void check(String appName) {
        // The code is read once, so the value sent is the value compared.
        final int versionCode = AppVersion.getVersionCode(activity, activity.getPackageName());
        // The app name is URL-encoded as UTF-8, and the version code is digits, so it needs no
        // encoding.
        String body = "app=" + CodecUtil.URL编码(appName, "utf-8") + "&version_code=" + versionCode;
        new Ok302ys(0, Config.getServer() + "/api/version", body.getBytes(), null, null, "utf-8", 10000, new Onyoukufanhui2() {
            @Override
            public void Onfanhui(Oknet oknet) {
                JSONObject data;
                try {
                    // A reply that is not JSON goes to onError with the default message.
                    JSONObject obj = new JSONObject(oknet.源码);
                    data = obj.optJSONObject("data");
                    if (data == null) {
                        // The server's msg is shown when it gives one.
                        listener.onError(obj.optString("msg", "检查更新失败"));
                        return;
                    }
                } catch (JSONException e) {
                    listener.onError("检查更新失败");
                    return;
                }
                // A missing version_code reads as 0, and an equal code counts as latest, so only a
                // strictly higher code offers an update.
                if (data.optInt("version_code") > versionCode) {
                    listener.onUpdate(data.optBoolean("force"), data.optString("version_name"), data.optString("notes"), data.optString("url"));
                } else {
                    listener.onLatest();
                }
            }
        }, "POST", false);
    }
}
