package com.lormemex.dftb;

import android.app.Application;

import com.lzy.okgo.OkGo;

public class application extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.getInstance().init(this);
    }
}
