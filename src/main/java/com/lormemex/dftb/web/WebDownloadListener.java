package com.lormemex.dftb.web;

/**
 * A link that the page offers as a download.
 */
public interface WebDownloadListener {
    /**
     * Only the URL is passed on; type, size and headers are dropped.
     */
    void onDownload(String url);
}
