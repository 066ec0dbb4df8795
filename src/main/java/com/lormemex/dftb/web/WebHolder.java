package com.lormemex.dftb.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.lormemex.dftb.Shouwang;
import com.lormemex.dftb.jingdong.JdItemHelper;
import com.lormemex.dftb.jingdong.JdRushBuyHelper;
import com.lormemex.zsq.duihua.WebMenuDialog;

/**
 * The browser's WebView: it creates the WebView in the given layout and hands the WebView's events
 * on to the listeners.
 */
public class WebHolder {
    WebView webView;
    WebChromeListener chromeListener;
    WebClientListener clientListener;

    /**
     * The WebView fills the layout it is added to.
     */
    public WebHolder(RelativeLayout layout, boolean supportMultiple) {
        webView = new WebView(layout.getContext());
        layout.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        // evaluateJavascript and the page scripts need JavaScript on.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // When true, pages that open windows go through onCreateWindow below.
        settings.setSupportMultipleWindows(supportMultiple);
        // Lets an https page load http resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    /** Hands the WebView's events on to the listeners set later. */
    public void init(Shouwang loadingDialog, WebMenuDialog menu, String url, String title, int mode) {
        // Final so that the new-window client below can reuse its link rule.
        final WebViewClient client = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // clientListener must be set before the first page loads; these calls do not check
                // it.
                clientListener.onPageStarted();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Older systems report only failures of the page here, with a text description.
                clientListener.onLoadError(description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                clientListener.onReceivedError(request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Anything starting with http or file: stays in the WebView; other schemes go to
                // the listener and are not loaded.
                if (url.startsWith("http") || url.startsWith("file:")) {
                    return false;
                }
                clientListener.onOverrideUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                clientListener.onPageFinished(url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Runs on a worker thread; a null from the listener lets the load go on.
                return clientListener.shouldInterceptRequest(request.getUrl().toString());
            }
        };
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeClient() {
            // The screen has one WebView: a new window's first URL loads in it as a link would
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // This view only catches the window's first URL and is never shown.
                WebView window = new WebView(view.getContext());
                window.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // The main client's rule decides: web links load in the main WebView,
                        // others go to the listener.
                        if (!client.shouldOverrideUrlLoading(webView, url)) {
                            loadUrl(url);
                        }
                        // The catcher view is destroyed after its first link.
                        view.destroy();
                        return true;
                    }
                });
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(window);
                // The message must carry a WebView and be sent, or the page's window does not
                // open.
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {
                // chromeListener must be set before any page event; these calls do not check it.
                return chromeListener.getVideoLoadingView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                chromeListener.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                chromeListener.onHideCustomView();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The listener's answer is returned as is; true promises a later callback.
                return chromeListener.onShowFileChooser(filePathCallback);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // onPermissionNeeded always runs before onPermissionRequest gets the request.
                chromeListener.onPermissionNeeded();
                chromeListener.onPermissionRequest(request);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Only the message is passed on; url and defaultValue are dropped.
                return chromeListener.onJsPrompt(message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                chromeListener.onReceivedTitle(title);
            }
        });
    }

    /** Nothing to do here: the screen hands each finished page to its JD helpers itself. */
    public void setJdHelpers(JdRushBuyHelper rushBuyHelper, JdItemHelper itemHelper, boolean isQianggou, boolean isJingdongFlow) {
    }

    public void setUserAgent(String userAgent) {
        // Applies to loads made after this call.
        webView.getSettings().setUserAgentString(userAgent);
    }

    public void setOnScrollChangeListener(View.OnScrollChangeListener listener) {
        // View.setOnScrollChangeListener needs API 23 or later.
        webView.setOnScrollChangeListener(listener);
    }

    public void setChromeListener(WebChromeListener listener) {
        chromeListener = listener;
    }

    public void setClientListener(WebClientListener listener) {
        clientListener = listener;
    }

    public void setDownloadListener(final WebDownloadListener listener) {
        // Replaces any earlier download listener.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                listener.onDownload(url);
            }
        });
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        webView.setOnLongClickListener(listener);
    }

    public int getHitTestType() {
        // Describes the element last touched, as read in a long-click handler.
        return webView.getHitTestResult().getType();
    }

    public String getHitTestExtra() {
        // The link or image URL of that element, or null when there is none.
        return webView.getHitTestResult().getExtra();
    }

    public void addJavascriptInterface(Object bridge, String name) {
        // Takes effect from the next page load; every page loaded after that sees the bridge under
        // this name.
        webView.addJavascriptInterface(bridge, name);
    }

    public WebView getWebView(Context context) {
        // The context argument is not used; the one WebView is returned.
        return webView;
    }

    public void setVisibility(int visibility) {
        webView.setVisibility(visibility);
    }

    public void evaluateJavascript(String script) {
        // No result callback, so the script's value is dropped.
        webView.evaluateJavascript(script, null);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void postUrl(String url, byte[] postData) {
        // postData is sent as the body of a POST.
        webView.postUrl(url, postData);
    }

    public void reload() {
        webView.reload();
    }

    public void clearHistory() {
        // Keeps the current page and drops the entries before it.
        webView.clearHistory();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public String getTitle() {
        return webView.getTitle();
    }

    public void destroy() {
        // After this, no method of this holder may be called.
        webView.destroy();
    }
}
