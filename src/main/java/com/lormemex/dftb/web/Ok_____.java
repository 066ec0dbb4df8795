package com.lormemex.dftb.web;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.lormemex.dftb.R;
import com.lormemex.dftb.Shouwang;
import com.lormemex.dftb.application;
import com.lormemex.dftb.sousuo.OkAppCompatActivity;
import com.lormemex.zsqdlb.toos.文本操作;
import com.lormemex.zsqdlb.toos.编码转换类;
import com.im.ImCallbacks;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.okkeshi.Yinying.ScaleImageView;
import com.sdf.zhuapp.系统相关类;

import e3.ThemeHelper;
import e3.UrlUtil;
import e3.UserSession;

import h2.ShapeDrawableFactory;
import h2.StatusBarHelper;

import j3.PackageInfoUtil;

import o3.PrefsStore;
import o3.ServiceLauncher;

import c3.ApiSigner;

import x2.TaobaoLauncher;

import q2.ChildWebView;
import q2.FullscreenCallback;
import q2.JsPrompt;
import q2.UrlCallback;
import q2.WebChromeEvents;
import q2.WebController;
import q2.WebResourceError;
import q2.WebResourceRequest2;
import q2.WebResponse;
import q2.WebViewClientEvents;

import u2.CookieHelper;

import z2.Downloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Ok可视浏览器 extends RelativeLayout {

    // ========== 共用全屏 ==========
    public static void enterFullscreenFor(Ok可视浏览器 view, View v, FullscreenCallback cb) {
        view.enterFullscreen(v, cb);
    }
    public static void exitFullscreenFor(Ok可视浏览器 view) {
        view.exitFullscreen();
    }

    // ========== WebView ==========
    public WebController webController;

    private String getUserAgent() {
        String userAgent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = android.webkit.WebSettings.getDefaultUserAgent(getContext());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Runnable that carries its arguments as fields, so anonymous subclasses posted to the UI
     * thread can read either the bytes plus URL or a JSON object. Whichever constructor is not
     * used leaves its fields null.
     */
    public abstract class PendingAction implements Runnable {
        public String url;
        public byte[] data;
        public JSONObject dataObject;
        public PendingAction(byte[] data, String url) {
            this.data = data;
            this.url = url;
        }
        public PendingAction(JSONObject dataObject) {
            this.dataObject = dataObject;
        }
    }

    /**
     * Exposed to page script under the name "zsq" (see initWebView). JavascriptInterface methods
     * run on a WebView background thread rather than the UI thread, so tbopen and qqweb post their
     * work through runOnUiThread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void tbopen(final String url) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    TaobaoLauncher.open(activity, url);
                }
            });
        }
        @JavascriptInterface
        public void tbopen2(final String url) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setClassName("com.taobao.taobao", "com.taobao.browser.router.FromH5RouterActivity");
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                try {
                    intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopUrlRouterActivity");
                    activity.startActivity(intent);
                } catch (Exception e2) {
                    try {
                        intent.setClassName("com.taobao.taobao", "com.taobao.browser.MultiBrowserActivity");
                        activity.startActivity(intent);
                    } catch (Exception e22) {
                        String path = "tbopen://m.taobao.com/tbopen/index.html?action=ali.open.nav&module=h5&bootImage=0&source=sb&appkey=YOUR_APP_KEY&h5Url=" + 编码转换类.URL编码 (url, "utf-8") + "&type=2&tkFlag=0";
                        shouldOpenExternally(path);
                    }
                }
            }
        }
        /**
         * Two-argument overload in which type is ignored. Only one activity is tried before
         * falling back to the same deep link.
         */
        @JavascriptInterface
        public void tbopen(String url, String type) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                String path = "tbopen://m.taobao.com/tbopen/index.html?action=ali.open.nav&module=h5&bootImage=0&source=sb&appkey=YOUR_APP_KEY&h5Url=" + 编码转换类.URL编码 (url, "utf-8") + "&type=2&tkFlag=0";
                shouldOpenExternally(path);
            }
        }
        /**
         * dispatchMessage runs the handler synchronously on the calling thread, which here is the
         * bridge thread, not the handler's looper. what=1 marks an image share and what=2 a text
         * share.
         */
        @JavascriptInterface
        public void share(String imgUrl) {
            Message message = new Message();
            message.what = 1;
            message.obj = imgUrl;
            webEvents.shareHandler.dispatchMessage(message);
        }
        @JavascriptInterface
        public void sharetext(String imgUrl) {
            Message message = new Message();
            message.what = 2;
            message.obj = imgUrl;
            webEvents.shareHandler.dispatchMessage(message);
        }
        @JavascriptInterface
        public void baocunshare(String showid, String action) {
            sharePanel.saveShare(showid, action);
        }
        /**
         * Expects a JSON string with a "data" object. Malformed JSON or a missing "data" key
         * throws JSONException, which is only logged, so nothing runs. URLs produced by the runner
         * go through loadUrl, so non-http ones are executed as script.
         */
        @JavascriptInterface
        public void qqweb(String json) {
            try {
                JSONObject root = new JSONObject(json);
                activity.runOnUiThread(new PendingAction(root.getJSONObject("data")) {
                    public void run() {
                        JsonActionRunner jsonActionRunner = new JsonActionRunner(this.dataObject, new JsonActionRunner.ActionListener() {
                            public void onAction(String url) {
                                loadUrl(url);
                            }
                        });
                        jsonActionRunner.start();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hook for subclasses. The base version always returns false, so the deep-link fallbacks in
     * JsBridge have no effect unless this is overridden.
     */
    public boolean shouldOpenExternally(String url) {
        return false;
    }

    public View fullscreenView;
    public FullscreenCallback fullscreenCallback;
    public View bottomBar;
    public ImageView placeholderImage;
    public Shouwang progressDialog;
    public TextView settingsLink;
    public TextView actionButton;
    public LinearLayout rootLayout;
    public String defaultUrl = "";
    public Downloader downloader;
    public StatusBarHelper statusBarHelper;

    /**
     * Consumes every touch so taps on the fullscreen view do not reach the views beneath it in the
     * decor view.
     */
    public static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            this.setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }
        @Override
        public boolean onTouchEvent(MotionEvent arg0) {
            return true;
        }
    }

    /**
     * -1 is MATCH_PARENT for both width and height.
     */
    public static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(-1, -1);
    public TextView titleView;
    public TextView subtitleView;
    public View errorView;
    public ScaleImageView pictureView;
    public ImageView shareButton;
    public SharePanel sharePanel;
    public String currentUrl = "";
    public String initialUrl = "";
    public String lastTitle = "";
    public String customTitle = "";
    public List<String> urlHistory = new ArrayList<>();
    public boolean loading = false;
    public String shareUrl = "";
    public String reloadUrl = "";
    public String imageUrl = "";
    public String fallbackUrl = "";
    public String lastPageUrl = "";
    public boolean started = false;
    public String loadedUrl = "";
    public String extraText = "";
    public String homeUrl = "";
    public Activity activity;
    public int retryCount = 0;
    public String pendingUrl = "";
    /**
     * Last lifecycle call forwarded to the web controller: 2 after resume and 3 after pause.
     * Repeated onPause or onResume calls are ignored, so pause and resume are forwarded only on a
     * change.
     */
    public int pageState = 0;
    public boolean restoreOnResume = false;
    public WebEvents webEvents;

    public static Map<String, Drawable> drawableCache = new HashMap<>();
    public ImageView backButton;

    // ========== 生命周期 ==========
    public void onPause() {
        if (webController != null) {
            if (pageState != 3) {
                pageState = 3;
                webController.pause();
            }
        }
        if (sharePanel != null) {
            sharePanel.onPause();
        }
    }
    public void onResume() {
        if (webController != null) {
            if (pageState != 2) {
                pageState = 2;
                webController.resume();
            }
        }
    }

    public boolean enabled = true;

    public Ok可视浏览器(Context context) {
        super(context);
        // The context must be an Activity; any other context throws ClassCastException here.
        activity = (Activity)context;
    }

    public boolean get沉浸色() {
        if (sharePanel == null) {
            return false;
        }
        return sharePanel.immersive;
    }

    private void setStatusBarVisibility(boolean visible) {
        // With FLAG_FULLSCREEN as the mask, this sets the flag when hiding and clears it when
        // showing, leaving other window flags untouched.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Empty input returns "" without parsing. When the URL has no host, or parsing throws, the
     * whole string is matched instead. Hosts containing one of the four listed domains are
     * returned unchanged, and everything else goes through UrlUtil.convertUrl. The match needs the
     * leading dot: "m.jd.com" passes through, but a bare "jd.com" is converted.
     */
    public String resolveUrl(String url) {
        if (url.length() == 0) {
            return "";
        }
        String host;
        try {
            host = Uri.parse(url).getHost();
        } catch (Exception e) {
            e.printStackTrace();
            host = url;
        }
        if (host == null) {
            host = url;
        }
        if (host.contains(".taobao.com") || host.contains(".jd.com") || host.contains(".pinduoduo.com") || host.contains(".qq.com")) {
            return url;
        }
        return UrlUtil.convertUrl(getContext(), url);
    }


    public void refreshTheme() {
        if (rootLayout == null) {
            return;
        }
        rootLayout.setBackground(ThemeHelper.getBackground(activity));
    }

    /**
     * A second request while a custom view is shown is refused by telling the new callback at once
     * that its view is hidden. This keeps at most one fullscreen view.
     */
    public final void enterFullscreen(View view, FullscreenCallback callback) {
        if (fullscreenView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        activity.getWindow().getDecorView();
        // The decor view is cast to FrameLayout so the container covers the whole window,
        // including the status bar area.
        FrameLayout decor = (FrameLayout)activity.getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(activity);
        fullscreenContainer.addView(view, fullScreenParams);
        decor.addView(fullscreenContainer, fullScreenParams);
        fullscreenView = view;
        setStatusBarVisibility(false);
        fullscreenCallback = callback;
    }

    public FrameLayout fullscreenContainer;

    /**
     * On API 18 and below evaluateJavascript is unavailable, so the script, which callers prefix
     * with "javascript:", is loaded as a URL instead.
     */
    public void evaluateJs(String script) {
        if (android.os.Build.VERSION.SDK_INT <= 18) {
            loadUrlDirect(script);
        } else {
            webController.evaluateJavascript(script);
        }
    }

    /**
     * Does nothing unless a custom view is shown. It restores portrait sensor orientation and the
     * status bar, and removes the container before the callback is told the view is hidden.
     */
    public final void exitFullscreen() {
        if (fullscreenView == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout)activity.getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        fullscreenView = null;
        fullscreenCallback.onCustomViewHidden();
        // 0 is View.VISIBLE.
        webController.setWebVisibility(0);
    }

    /**
     * Can be called repeatedly. Views are built only on the first call, and later calls only
     * resume the share panel. The home URL is loaded only when its resolved form differs from the
     * one last loaded, so returning here does not reload the same page.
     */
    public void startLoading() {
        onResume();
        if (!started) {
            initViews();
            started = true;
        } else {
            if (sharePanel != null) {
                sharePanel.onResume();
            }
        }
        String url = resolveUrl(homeUrl);
        if (!url.equals(loadedUrl)) {
            loadUrlDirect(url);
            loadedUrl = url;
            currentUrl = url;
            progressDialog.set延迟关闭(8);
        }
    }

    public void onUrlChanged(String url) {
    }

    /**
     * Builds the view tree once. initBottomBar must run before initWebView, because showErrorPage,
     * which is wired there, uses bottomBar.
     */
    public void initViews() {
        statusBarHelper = new StatusBarHelper((Activity) this.getContext());
        LayoutInflater.from(getContext()).inflate(R.layout.web_browser_layout, this, true);
        rootLayout = (LinearLayout)findViewById(R.id.root_layout);
        rootLayout.setBackground(ThemeHelper.getBackground(this.activity));
        findViewById(R.id.progress_top).setVisibility(View.INVISIBLE);
        findViewById(R.id.toast_overlay).setVisibility(View.INVISIBLE);
        statusBarHelper.applyColor(android.graphics.Color.parseColor("#00000000"), findViewById(R.id.view_fuchuang));
        statusBarHelper.applyColor(android.graphics.Color.parseColor("#00000000"), findViewById(R.id.hoop));
        findViewById(R.id.hoop).setVisibility(View.GONE);
        placeholderImage = new ImageView(getContext());
        progressDialog = new Shouwang(getContext());
        progressDialog.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Drops any queued what=1 message on the dialog's handler once the dialog is
                // dismissed.
                progressDialog.handler.removeMessages(1);
            }
        });
        downloader = new Downloader(getContext());
        // initialUrl keeps currentUrl before resolveUrl rewrites it, and this unresolved value is
        // what webController.setup receives.
        initialUrl = currentUrl;
        CookieHelper.prepare();
        currentUrl = resolveUrl(currentUrl);
        titleView = findViewById(R.id.title_view);
        subtitleView = findViewById(R.id.subtitle_view);
        errorView = findViewById(R.id.reload_layout);
        pictureView = findViewById(R.id.picture);
        shareButton = findViewById(R.id.shareicon);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These handlers check webEvents because the views exist before initWebView
                // assigns it.
                if (!(webEvents == null)) {
                    loadReloadUrl();
                }
            }
        });
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(webEvents == null)) {
                    loadImageUrl();
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(webEvents == null)) {
                    loadShareUrl();
                }
            }
        });
        titleView.setTextColor(ThemeHelper.getForegroundColor());
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page info is shown and copied only for the one account name compared here.
                boolean ret = UserSession.getUserName().equals("100200300");
                if (ret) {
                    系统相关类.弹出提示(activity, webController.getPageInfo().toString());
                    系统相关类.置剪贴板文本(webController.getPageInfo().toString());
                }
            }
        });
        initBottomBar();
        initWebView();
    }

    public void initBottomBar() {
        bottomBar = findViewById(R.id.bottom_bar);
        settingsLink = (TextView)bottomBar.findViewById(R.id.setting_url);
        actionButton = (TextView)bottomBar.findViewById(R.id.sx);
        actionButton.setBackgroundDrawable(ShapeDrawableFactory.create(系统相关类.取绝对像素(5), Color.parseColor("#56A6F8"), Color.parseColor("#56A6F8"), -2));
        settingsLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadPage();
            }
        });
        settingsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent("android.settings.SETTINGS"));
            }
        });
    }

    public void initWebView() {
        webEvents = new WebEvents((Activity) this.getContext(), this.progressDialog, new WebEvents.DownloadListener2() {
            @Override
            public void onDownload(String url, String detail, long total, long current) {

            }
        });

        webEvents.enabled = true;

        webEvents.setPageEvents(new WebEvents.PageEvents() {
            @Override
            public void onMessage(String url) {

            }

            @Override
            public void onShareIcon(String url, String shareUrl2) {
                shareButton.setVisibility(View.VISIBLE);
                shareUrl = shareUrl2;
                if (url.length() > 0) {
                    ImageLoader.getInstance().displayImage(url, shareButton, application.getDisplayOptions());
                }
            }

            @Override
            public void onTextAction(String errorText, String reloadUrl) {
                titleView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                pictureView.setVisibility(View.GONE);
                subtitleView.setText(errorText);
                Ok可视浏览器.this.reloadUrl = reloadUrl;
            }

            @Override
            public void onScript(String s) {
                // Every occurrence of the literal "authorization" in the script is replaced with
                // the current session authorization before it runs.
                loadUrl(文本操作.子文本替换(s, "authorization", UserSession.getAuthorization()));
            }

            @Override
            public void onImageAction(String url, String linkUrl) {
                titleView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                pictureView.setVisibility(View.VISIBLE);
                imageUrl = linkUrl;
                if (url.length() > 0) {
                    ImageLoader.getInstance().displayImage(url, pictureView, application.getDisplayOptions());
                }
            }

            @Override
            public void onNotice(String s) {

            }
        });

        backButton = (ImageView)findViewById(R.id.top_nav_back);
        backButton.setColorFilter(ThemeHelper.getForegroundColor());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webController.reload();
            }
        });
        // Requesting permission relies on the host activity being an OkAppCompatActivity. If the
        // cast or request throws, the panel is told permission was denied. A result of 0 counts as
        // granted.
        sharePanel = new SharePanel(activity, findViewById(R.id.hoop), findViewById(R.id.root_layout), findViewById(R.id.top_nav_back), new View(activity), new SharePanel.SharePanelCallback() {
            public void onLoad(String url) {
                loadUrl(url);
            }
            public void onRequestPermission() {
                try {
                    ((OkAppCompatActivity)activity).requestPermission(new ImCallbacks.IntCallback() {
                        public void onResult(int i) {
                            sharePanel.onPermissionResult(i == 0);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    sharePanel.onPermissionResult(false);
                }
            }
        });
        getUserAgent();
        ApiSigner.configure("KyWSrz0i88JhGcof8IiM8Ws/gVjW+24VfjZYYLfctRD06j0LQMp+7HZdabiGPlw1Q7Cszib3r6AcAx/2Y3UC+fFbGi5rjC0FxDwDrmLN5WpB2A/lo7Cy9VW1hfRS3tsfm0WW7CFI4MHBozLZDAwz58g3OFPFN+lk/k2OjnP3mC3eT2/o7O4tDH7+2kLIOkeIx+ks3vX5+U1JVrRtNK7I8j7c2btK6hhk7TwZdgtzBI0fZw6nTlvzuNtezI9Ph25B7X1t5EAcZw/4R4aPZYf1hQ==");


        String userAgent = getUserAgent();

        String host = PrefsStore.getString("peizhi", "atjdl_host" ,"");
        int port = PrefsStore.getInt("peizhi", "atjdl_duankou",0);
        // Both a non-empty host and a positive port under "peizhi" are needed. If either is
        // missing, hostUnset is true and the service is not started.
        boolean hostUnset = host.length() <= 0 || port <= 0;
        // Appends the app version, e.g. " BanBen_1.2.3;".
        userAgent += " BanBen_" + PackageInfoUtil.getVersionName(this.getContext(), this.getContext().getPackageName()) + ";";
        webController = new WebController((RelativeLayout)findViewById(R.id.webview_container), hostUnset);
        webController.setup(progressDialog, downloader, initialUrl, lastTitle, 1);
        if (host.length() > 0 && port > 0) {
            ServiceLauncher.start(webController.getWebView(getContext()), host, port, application.class);
        }


        try {
            webController.setUserAgent(userAgent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebViewClientEvents clientEvents = new WebViewClientEvents() {
            @Override
            public void onPageStarted() {
                hideErrorPage();
            }

            @Override
            public WebResponse shouldInterceptRequest(String url) {
                return null;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebResourceRequest2 request, WebResourceError error) {
                // Only main-frame errors switch to the error page, so failing subresources are
                // ignored. From API 23 on, this callback alone decides. ERR_FAILED errors and URLs
                // not starting with "http" are skipped.
                if (request.isForMainFrame()) {
                    // 仅对 http 页面且非 ERR_FAILED 的错误显示错误页面
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (error.getDescription().toString().contains("ERR_FAILED") || (!request.getUrl().toString().startsWith("http"))) {
                            return;
                        }
                        showErrorPage();
                    }
                }
            }

            @Override
            public void onReceivedLegacyError(String description, String failingUrl) {
                if (Build.VERSION.SDK_INT >= 23) {
                    return;
                }
                if (!description.contains("ERR_FAILED")) {
                    if (!failingUrl.startsWith("http")) {
                        return;
                    }
                    showErrorPage();
                }
            }

            @Override
            public void onLoadResource(String url) {

            }

            @Override
            public void onPageFinished(String url) {
                // restoreOnResume is a one-shot flag: the first page finished after it is set
                // clears the controller's state.
                if (restoreOnResume) {
                    restoreOnResume = false;
                    webController.clearState();
                }
                pendingUrl = url;
                progressDialog.dismiss();
            }
        };
        WebChromeEvents chromeEvents = new WebChromeEvents() {
            @Override
            public void onShowCustomView(View view, FullscreenCallback callback) {
                enterFullscreenFor(Ok可视浏览器.this, view, callback);
            }

            @Override
            public boolean onShowFileChooser(ValueCallback<Uri[]> callback, String url) {
                return true;
            }

            @Override
            public boolean onJsPrompt(String errorUrl, JsPrompt errorUrl2) {
                if (errorUrl.startsWith("JSDfgapp://") || errorUrl.startsWith("JSdfgapp://")) {
                    ((Activity) getContext()).runOnUiThread(new PendingAction(null, errorUrl) {
                        public void run() {
                            String url = errorUrl;
                            Message message = new Message();
                            message.obj = url;
                            webEvents.jsHandler.sendMessage(message);
                        }
                    });
                    errorUrl2.confirm("ok");
                } else if (errorUrl.startsWith("okhjapp://")) {
                    sharePanel.handlePrompt(errorUrl, errorUrl2);
                } else {
                    errorUrl2.cancel();
                }
                return true;
            }

            @Override
            public void onCloseWindow() {

            }

            // A non-empty customTitle keeps page titles out of the header. lastTitle keeps the
            // first real title and is replaced only while it is empty or still a URL. Titles that
            // are themselves URLs blank the header.
            @Override
            public void onReceivedTitle(String view) {
                if (customTitle.length() == 0) {
                    titleView.setText(view);
                }
                if (lastTitle.length() == 0 || lastTitle.startsWith("http")) {
                    lastTitle = view;
                }
                if (view.startsWith("http")) {
                    titleView.setText("");
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout container = new FrameLayout(getContext());
                container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                return container;
            }

            @Override
            public void onCreateWindow(ChildWebView view) {
                view.setup(view.getResources());
                view.show();
            }

            @Override
            public void onHideCustomView() {
                exitFullscreenFor(Ok可视浏览器.this);
            }
        };
        webController.setChromeEvents(chromeEvents);
        webController.setClientEvents(clientEvents);
        webController.setUrlCallback(new UrlCallback() {
            @Override
            public void onUrl(String s) {
                onUrlChanged(s);
            }
        });
        // Long-pressing an image or linked image shares its URL as an image share (what=1). Other
        // targets return false so default long-press handling runs.
        webController.setLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int hitType = webController.getHitType();
                if (hitType == WebView.HitTestResult.IMAGE_TYPE
                        || hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String imageUrl = webController.getHitExtra();
                    Message message = new Message();
                    message.what = 1;
                    message.obj = imageUrl;
                    webEvents.shareHandler.dispatchMessage(message);
                    return true;
                }
                return false;
            }
        });
        webController.addJavascriptInterface(new JsBridge(), "zsq");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void loadImageUrl() {
        loadUrl(imageUrl);
    }

    public void loadUrl(String url) {
        if (url.length() == 0) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            loadUrlDirect(url);
        } else {
            evaluateJs("javascript:" + url);
        }
    }

    public void loadShareUrl() {
        loadUrl(shareUrl);
    }

    public void loadReloadUrl() {
        loadUrl(reloadUrl);
    }

    public void showErrorPage() {
        bottomBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the web view's layout space while the bottom bar is
        // shown.
        webController.setWebVisibility(View.INVISIBLE);

    }

    public void hideErrorPage() {
        bottomBar.setVisibility(View.GONE);
        webController.setWebVisibility(0);
    }

    /**
     * For the feedback host matched here with a logged-in user, the page is opened with a POST
     * carrying nickname, avatar and openid. A user name that equals the phone number and is 11
     * characters long is masked to its first 3 and last 4 characters. For example, "12345678901"
     * becomes "123****8901".
     */
    public void loadUrlDirect(String url) {
        if (url.contains("support.qq.com/") && UserSession.isLoggedIn()) {
            String openid = "tucao_" + UserSession.getUserId();
            String username = UserSession.getUserName();
            String userHead = UserSession.getAvatar();
            if (username.equals(UserSession.getPhoneNumber()) && username.length() == 11) {
                username = 文本操作.取文本左边(username, 3) + "****" + 文本操作.取文本右边(username, 4);
            }
            String postBody = "nickname=" + 编码转换类.URL编码(username, "utf-8") + "&avatar=" + 编码转换类.URL编码(userHead, "utf-8") + "&openid=" + openid;
            webController.postUrl(url, postBody.getBytes());
        } else {
            webController.loadUrl(url);
        }
    }

    public void reloadPage() {
        webController.reload();
    }
}
