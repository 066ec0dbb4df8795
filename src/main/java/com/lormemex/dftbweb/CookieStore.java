package com.lormemex.dftbweb;

import android.content.Context;

import com.lormemex.dftb.jingdong.cjc81.SettingUtil;

/**
 * The JD cookie saved for the JD sign-in plug-in (okJingdongManager.updateCookie).
 */
public class CookieStore {
    Context context;

    CookieStore(Context context) {
        this.context = context;
    }

    public static CookieStore getInstance(Context context) {
        // The application context is held, so keeping a store does not keep an activity alive.
        return new CookieStore(context.getApplicationContext());
    }

    public String getCookie() {
        // Empty text when nothing is saved.
        return SettingUtil.读取设置1(context, "jingdong", "cookie", "");
    }
}
