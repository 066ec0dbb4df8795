package com.lormemex.dftb;

import static com.lormemex.dftb.BrowserStart.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lormemex.dftb.jingdong.cjc81.SettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Map;

/**
 * What the browser does with the page's events: load errors, requests, file choosing, full-screen
 * video, returns from other screens and finished pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LiulanqibfPageTest {
    Liulanqibf activity;
    WebView webView;
    Uri[] chosen = {Uri.EMPTY};

    void open(String url, int mode) {
        activity = BrowserStart.open(url, "", mode);
        webView = activity.webController.getWebView(activity);
    }

    WebViewClient client() {
        return shadowOf(webView).getWebViewClient();
    }

    WebChromeClient chrome() {
        return shadowOf(webView).getWebChromeClient();
    }

    static WebResourceRequest request(final String url, final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    static WebResourceError error(final String description) {
        return new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return description; }
        };
    }

    String body(WebResourceResponse response) throws Exception {
        return new String(response.getData().readAllBytes(), "utf-8");
    }

    @Test
    public void mainFrameErrorShowsTheErrorPageWithRetryAndSettings() {
        open("https://example.com/", 1);
        View errorView = activity.findViewById(R.id.cuowu_bj);
        client().onReceivedError(webView, request("https://example.com/", true), error("net::ERR_NAME_NOT_RESOLVED"));
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.INVISIBLE, webView.getVisibility());
        activity.findViewById(R.id.chongzai).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        activity.findViewById(R.id.wangluo).performClick();
        assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        client().onPageStarted(webView, "https://example.com/", null);
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void errorPageOnlyForMainFrameHttpErrorsOtherThanErrFailed() {
        open("https://example.com/", 1);
        client().onReceivedError(webView, request("https://example.com/a.png", false), error("net::ERR_NAME_NOT_RESOLVED"));
        client().onReceivedError(webView, request("https://example.com/", true), error("net::ERR_FAILED"));
        client().onReceivedError(webView, request("file:///x.html", true), error("net::ERR_FILE_NOT_FOUND"));
        assertEquals(View.GONE, activity.findViewById(R.id.cuowu_bj).getVisibility());
    }

    @Test
    public void privacyAndAgreementPagesFallBackToTheLocalOnes() {
        SettingUtil.保存设置1(RuntimeEnvironment.getApplication(), "peizhi", "fuwuqi", "http://127.0.0.1:9");
        open("http://127.0.0.1:9/yszc.html", 1);
        client().onReceivedError(webView, request("http://127.0.0.1:9/yszc.html", true), error("net::ERR_CONNECTION_REFUSED"));
        assertEquals("file:///android_asset/yszc.html", shadowOf(webView).getLastLoadedUrl());
        open("http://127.0.0.1:9/yhyx.html", 1);
        client().onReceivedError(webView, request("http://127.0.0.1:9/yhyx.html", true), error("net::ERR_CONNECTION_REFUSED"));
        assertEquals("file:///android_asset/yhyx.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.cuowu_bj).getVisibility());
    }

    @Test
    public void requestsForJqueryAndTheJdCutPriceCallAreAnswered() throws Exception {
        open("https://example.com/", 1);
        WebResourceResponse jquery = client().shouldInterceptRequest(webView, request("https://code.jquery.com/jquery-3.6.0.min.js", false));
        assertEquals("application/javascript", jquery.getMimeType());
        assertTrue(body(jquery).contains("jQuery"));
        WebResourceResponse cutPrice = client().shouldInterceptRequest(webView, request("https://wq.jd.com/cutprice/GetUserInfo?ddwSkuId=1", false));
        assertTrue(body(cutPrice).startsWith("jsonpCBKC("));
        assertNull(client().shouldInterceptRequest(webView, request("https://example.com/a.js", false)));
        // only in mode 6 is a high-commission link taken over
        assertNull(client().shouldInterceptRequest(webView, request("https://example.com/h5/welfare/getHighCommissionLink?itemId=5", false)));
        open("https://example.com/okloudong", 1);
        assertEquals("{}", body(client().shouldInterceptRequest(webView, request("https://example.com/h5/welfare/getHighCommissionLink?itemId=5", false))));
        assertNull(client().shouldInterceptRequest(webView, request("https://example.com/h5/welfare/getHighCommissionLink?itemId=", false)));
    }

    void chooseFile(int which) {
        chrome().onShowFileChooser(webView, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen = value;
            }
        }, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (which < 0) {
            dialog.cancel();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } else {
            shadowOf(dialog).clickOnItem(which);
        }
    }

    @Test
    public void fileChooserHandsTheGalleryOrPickerResultToThePage() {
        open("https://example.com/", 1);
        chooseFile(0);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertArrayEquals(new Uri[]{Uri.parse("content://media/1")}, chosen);

        chooseFile(1);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/2")));
        assertArrayEquals(new Uri[]{Uri.parse("content://media/2")}, chosen);
    }

    @Test
    public void fileChooserCancelOrFailedResultHandsBackNull() {
        open("https://example.com/", 1);
        chooseFile(-1);
        assertNull(chosen);
        for (int which = 0; which < 2; which++) {
            chosen = new Uri[0];
            chooseFile(which);
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            assertNull(chosen);
        }
    }

    @Test
    public void cameraPhotoIsHandedToThePageOnlyWhenItWasTaken() throws Exception {
        open("https://example.com/", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chooseFile(2);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertNull(chosen);

        chooseFile(2);
        camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) camera.getParcelableExtra("output")).getPath());
        photo.getParentFile().mkdirs();
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{Uri.fromFile(photo)}, chosen);
    }

    @Test
    public void fullScreenVideoEntersAndTheBackKeyLeavesIt() {
        open("https://example.com/", 1);
        final boolean[] hidden = {false};
        View video = new View(activity);
        chrome().onShowCustomView(video, new WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
                hidden[0] = true;
            }
        });
        assertNotNull(video.getParent());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(hidden[0]);
        assertNull(((View) video.getParent()).getParent());
        assertFalse(activity.isFinishing());
        // then back goes back in the page, and at the first page finishes
        shadowOf(webView).setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shadowOf(webView).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returnFromSignInReloadsThePageWithTheNewTokenAndFromAccountReloads() {
        LiulanqibfTest.signIn("old");
        open("https://example.com/p?a=1", 1);
        assertEquals("https://example.com/p?a=1&token=old", shadowOf(webView).getLastLoadedUrl());
        LiulanqibfTest.signIn("new");
        activity.onActivityResult(601, Activity.RESULT_OK, null);
        assertEquals("https://example.com/p?a=1&token=new", shadowOf(webView).getLastLoadedUrl());
        client().onPageFinished(webView, "https://example.com/p?a=1&token=new");
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
        activity.onActivityResult(602, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void localNoticePageIsFilledFromTheSettings() {
        SettingUtil.保存设置1(RuntimeEnvironment.getApplication(), "oksxyh5", "content", "今日上新");
        open("file:///android_asset/oksxyh5.html", 1);
        client().onPageFinished(webView, "file:///android_asset/oksxyh5.html");
        assertEquals("javascript:document.getElementById('content').innerHTML='今日上新'", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void rushBuyAndJdModesHandTheirHelpersEachFinishedPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Liulanqibf.class)
                .putExtra("url", "https://item.m.jd.com/product/100.html").putExtra("zulian", 7).putExtra("shangpinid", "100");
        activity = BrowserStart.open(intent);
        webView = activity.webController.getWebView(activity);
        client().onPageFinished(webView, "https://item.m.jd.com/product/100.html");
        assertEquals(activity.readAssetText("qianggou.txt", "utf-8"), shadowOf(webView).getLastEvaluatedJavascript());

        activity = BrowserStart.open(intent.putExtra("zulian", 8));
        webView = activity.webController.getWebView(activity);
        client().onPageFinished(webView, "https://plogin.m.jd.com/login");
        assertEquals("https://item.m.jd.com/product/100.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void baichuanPagesOpenThroughTheTradeSdk() {
        open("https://s.click.taobao.com/x?zoubaichuan=1", 3);
        assertEquals("https://s.click.taobao.com/x?zoubaichuan=1", shadowOf(webView).getLastLoadedUrl());
        assertFalse(webView.getSettings().supportMultipleWindows());
    }
}
