package com.lormemex.dftb.web;

import android.net.Uri;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * The page's browser-side events that WebHolder hands on.
 */
public interface WebChromeListener {
    /** The page asked for a permission; called before onPermissionRequest. */
    void onPermissionNeeded();

    /**
     * Shown while a full-screen video loads; null leaves the WebView's default.
     */
    View getVideoLoadingView();

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    /**
     * Returning true promises one later call of filePathCallback, with null on cancel.
     */
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback);

    /**
     * The request must be granted or denied; until then, the page waits.
     */
    void onPermissionRequest(PermissionRequest request);

    /**
     * Returning true means result will be confirmed or cancelled here.
     */
    boolean onJsPrompt(String message, JsPromptResult result);

    void onReceivedTitle(String title);
}
