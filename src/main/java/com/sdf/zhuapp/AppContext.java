package com.sdf.zhuapp;

import android.content.Context;

import com.lzy.okgo.OkGo;

/**
 * The application context, which the app hands OkGo at start.
 */
public class AppContext {
    public static Context get() {
        return OkGo.getInstance().getContext();
    }
}
