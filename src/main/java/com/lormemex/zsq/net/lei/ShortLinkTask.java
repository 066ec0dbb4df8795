package com.lormemex.zsq.net.lei;

/**
 * Asks the app server for a short link.
 */
public class ShortLinkTask {
    public interface Callback {
        /** The short link, or "" when there is none. */
        void onResult(String shortUrl);
    }

    public ShortLinkTask(String url, String tkl, String itemId, String title, String imageUrl, Callback callback) {
    }
}
