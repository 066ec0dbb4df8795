package com.lormemex.zsq.net.lei;

import com.lormemex.zsqdlb.toos.Prefs;

/**
 * How links open: setting llqdk of file peizhi is "1" when Taobao links open in the app's browser.
 */
public class LinkSettings {
    public static boolean useInAppBrowser() {
        // No value (default "0") or any value but "1" keeps Taobao links out of the app's browser.
        return Prefs.getString("peizhi", "llqdk", "0").equals("1");
    }
}
