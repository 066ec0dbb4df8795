package com.lormemex.zsq.net.lei;

import android.content.Context;

/**
 * Adds the signed-in user's token to a URL of the app's own pages.
 */
public class TokenUrl {
    public static String addToken(Context context, String url) {
        String token = UserInfo.getToken();
        if (token.length() == 0) {
            return url;
        }
        // The token is added as is, e.g. "a?b=1" with token t gives "a?b=1&token=t", and "a" gives
        // "a?token=t".
        return url + (url.contains("?") ? "&" : "?") + "token=" + token;
    }
}
