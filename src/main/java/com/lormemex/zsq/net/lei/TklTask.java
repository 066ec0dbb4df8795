package com.lormemex.zsq.net.lei;

/**
 * Asks the app server for the Taobao password (淘口令) of a link.
 */
public class TklTask {
    public interface Callback {
        /** The password, or "" when there is none. */
        void onResult(String tkl);
    }

    public TklTask(String url, String title, String imageUrl, Callback callback) {
    }
}
