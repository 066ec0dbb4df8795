package com.lormemex.zsq.duihua;

import android.app.Activity;

/**
 * The browser's page menu. The browser creates it and hands it to WebHolder; nothing opens it here.
 */
public class WebMenuDialog {
    /**
     * The activity is not kept, and creating one has no effect.
     */
    public WebMenuDialog(Activity activity) {
    }
}
