package com.lormemex.zsq.b;

import com.lormemex.zsqdlb.toos.Prefs;

/**
 * Addresses the app uses. The app server's address is the setting fuwuqi of file peizhi.
 */
public class Config {
    public static String getServer() {
        // Empty when the setting is not saved, and then every address below is a bare path such as
        // "/yszc.html".
        return Prefs.getString("peizhi", "fuwuqi", "");
    }

    /** jQuery as pages load it from the usual CDNs; the browser answers these from its asset. */
    public static String[] getJqueryUrls() {
        // Each entry has no scheme, and none names a file or version.
        return new String[]{"code.jquery.com/jquery", "ajax.googleapis.com/ajax/libs/jquery/", "cdn.bootcss.com/jquery/", "cdn.bootcdn.net/ajax/libs/jquery/"};
    }

    public static String getPrivacyUrl() {
        return getServer() + "/yszc.html";
    }

    public static String getAgreementUrl() {
        return getServer() + "/yhyx.html";
    }
}
