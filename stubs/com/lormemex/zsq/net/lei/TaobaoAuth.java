/*
 * Stand-in for Taobao authorization, a sign-in service that is not rebuilt here: it authorizes
 * nobody and says that authorization is needed.
 */
package com.lormemex.zsq.net.lei;

import android.app.Activity;

import com.sdf.zhuapp.SystemUtil;

public class TaobaoAuth {
    public TaobaoAuth(Activity activity) {
        SystemUtil.弹出提示(activity, "请先完成淘宝授权");
    }
}
