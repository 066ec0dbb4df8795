package com.lormemex.zsq.b;

/**
 * What an update check finds.
 */
public interface UpdateListener {
    /** A newer version: whether it must be installed, its name, what is new and where to get it. */
    void onUpdate(boolean force, String version, String notes, String url);

    /**
     * The server's version is not above this app's.
     */
    void onLatest();

    /**
     * The server's msg, or a default text.
     */
    void onError(String message);

    void onProgress(String done, String total);

    void onMessage(String message);
}
