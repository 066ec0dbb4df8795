package com.lormemex.dftb.web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * The page's loading events that WebHolder hands on.
 */
public interface WebClientListener {
    /**
     * Called for each page load, before its onPageFinished.
     */
    void onPageStarted();

    /** A load error as older systems report it. */
    void onLoadError(String title, String url);

    /**
     * Newer systems report failures of every resource here, not just of the page.
     */
    void onReceivedError(WebResourceRequest request, WebResourceError error);

    /** A link to a URL that is not http, https or file, which the WebView does not open. */
    void onOverrideUrl(String url);

    void onPageFinished(String url);

    /** A response to answer the request with, or null to load it. */
    WebResourceResponse shouldInterceptRequest(String url);
}
