package com.lormemex.zsq.net;

public class NetUtil {
    /**
     * The code hides some of its own texts from a reader; they are not decoded here. This decodes
     * nothing and gives "".
     */
    public static String decrypt(String text) {
        // Always "", whatever the text, null included.
        return "";
    }

    /** An image URL without a scheme ("//host/...") gets https. */
    public static String fixImageUrl(String url) {
        return url.startsWith("//") ? "https:" + url : url;
    }
}
