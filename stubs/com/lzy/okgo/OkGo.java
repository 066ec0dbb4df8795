/*
 * Stand-in for OkGo (com.lzy.okgo), an HTTP library that Maven Central does not serve. Only the
 * part the app uses is here: it holds the application context that the app hands it at start.
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application context;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        return context;
    }
}
