package com.lormemex.zsq.net.lei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lormemex.dftb.BrowserStart;
import com.lormemex.dftb.Liulanqibf;
import com.lormemex.dftb.R;
import com.lormemex.dftb.Shengcheng;
import com.lormemex.dftb.jingdong.cjc81.SettingUtil;
import com.lormemex.dftb.okxiangqing;
import com.lormemex.dftb.okxiangqingjd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import appserver.AppServerStandIn;

/**
 * The browser's network jobs against the app server stand-in, with a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class NetJobsTest {
    AppServerStandIn server;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = AppServerStandIn.start();
        // Both settings are saved before the browser opens: the server address, and a signed-in
        // user with id 7 and token t7.
        SettingUtil.保存设置1(app, "peizhi", "fuwuqi", server.getAddress());
        SettingUtil.保存设置1(app, "zhucepeizhi", "xixni", "{\"user\":{\"id\":\"7\",\"token\":\"t7\"}}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the answer shows: the screen it started, or a toast or dialog. */
    static Intent settle(Liulanqibf a) throws Exception {
        // Takes the next started screen off the queue. It stops early with null once a toast or
        // dialog shows, and returns null after 200 × 10 ms.
        for (int n = 0; n < 200; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null || ShadowToast.getTextOfLatestToast() != null || ShadowAlertDialog.getLatestAlertDialog() != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void iteminfoOpensItemDetail() throws Exception {
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        a.new JsBridge().iteminfo("1001", "");
        Intent next = settle(a);
        assertEquals(okxiangqing.class.getName(), next.getComponent().getClassName());
        JSONObject data = new JSONObject(next.getStringExtra("json2")).getJSONObject("data");
        assertEquals("三只松鼠每日坚果750g", data.getString("title"));
        assertEquals(69.9, data.getDouble("price_last_coupon"), 0.001);
    }

    @Test
    public void iteminfoWithoutTokenAsksForTaobaoAuthorization() throws Exception {
        // The same user without a token: no screen starts, only a toast.
        SettingUtil.保存设置1(app, "zhucepeizhi", "xixni", "{\"user\":{\"id\":\"7\"}}");
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        a.new JsBridge().iteminfo("1001", "");
        assertNull(settle(a));
        assertEquals("请先完成淘宝授权", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itemijdOpensJdItemDetail() throws Exception {
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        a.new JsBridge().itemijd("100012043978");
        Intent next = settle(a);
        assertEquals(okxiangqingjd.class.getName(), next.getComponent().getClassName());
        JSONObject obj = new JSONObject(next.getStringExtra("json2"));
        assertEquals(200, obj.getInt("code"));
        assertEquals("京东京造智能电饭煲3L", obj.getJSONObject("data").getString("title"));
    }

    @Test
    public void groupPurchaseMakesSharePoster() throws Exception {
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        // Links here start with "//" and come out as https (buy_url below).
        JSONObject item = new JSONObject().put("item_id", "1001").put("click_url", "//uland.taobao.com/coupon/edetail?e=g1")
                .put("pict_url", "//img.alicdn.com/1001.jpg").put("title", "每日坚果").put("orig_price", 89.9)
                .put("jdd_price", 59.9).put("item_description", "两人成团");
        a.new JsBridge().openGroupPurchase(item.toString());
        Intent next = settle(a);
        assertEquals(Shengcheng.class.getName(), next.getComponent().getClassName());
        JSONObject json = new JSONObject(next.getStringExtra("json"));
        assertEquals("1001", json.getString("item_id"));
        assertEquals("https://uland.taobao.com/coupon/edetail?e=g1", json.getString("buy_url"));
        // buy_tkl is a word between two ￥ signs.
        assertTrue(json.getString("buy_tkl").matches("￥\\w+￥"));
        assertEquals(59.9, json.getDouble("price_last_coupon"), 0.001);
        // share_url lies on the app server under /s/.
        assertTrue(json.getString("share_url").startsWith(server.getAddress() + "/s/"));
    }

    @Test
    public void newerVersionOffersUpdate() throws Exception {
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        a.new JsBridge().jiancegengxin();
        settle(a);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.3.4", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming opens the download link of the offered version.
        assertEquals("https://example.com/download/dftb-2.3.4.apk", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void sameVersionIsLatest() throws Exception {
        // Version code 234 counts as the offered 2.3.4, so there is a toast and no dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 234;
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        a.new JsBridge().jiancegengxin();
        settle(a);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void highCommissionLinkOpensConvertedLink() throws Exception {
        Liulanqibf a = BrowserStart.open("https://example.com/okloudong/", "", 1);
        // the WebView comes after the layout's own children
        ViewGroup layout = a.findViewById(R.id.web);
        WebView web = (WebView) layout.getChildAt(layout.getChildCount() - 1);
        final Uri uri = Uri.parse("https://example.com/h5/welfare/getHighCommissionLink?itemId=1002");
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() {
                return uri;
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
        // A non-null response means the request was taken over. The conversion then opens a new
        // Liulanqibf on the converted link, which carries the pid.
        assertNotNull(web.getWebViewClient().shouldInterceptRequest(web, request));
        Intent next = settle(a);
        assertEquals(Liulanqibf.class.getName(), next.getComponent().getClassName());
        assertEquals("https://uland.taobao.com/item/edetail?id=1002&pid=mm_2233_1001_5001", next.getStringExtra("url"));
    }

    @Test
    public void intentPromptsOpenTheItemAndTheConvertedLink() throws Exception {
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        ViewGroup layout = a.findViewById(R.id.web);
        WebView webView = (WebView) layout.getChildAt(layout.getChildCount() - 1);
        android.webkit.JsPromptResult result = new android.webkit.JsPromptResult(new android.webkit.JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(android.webkit.JsResult result) {
            }
        });
        // settle takes this screen off the queue before the second prompt is sent.
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "", "intentDetail?{\"id\":\"1001\"}", "", result);
        assertEquals(okxiangqing.class.getName(), settle(a).getComponent().getClassName());
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "", "intentCommon?{\"jump_type\":10,\"jump_value\":\"https://s.click.taobao.com/t?itemId=1002\"}", "", result);
        Intent converted = settle(a);
        // jump_type 10 converts the link and opens it with zulian 6.
        assertEquals(6, converted.getIntExtra("zulian", 0));
        assertTrue(converted.getStringExtra("url").contains("id=1002"));
    }

    @Test
    public void couponBarOpensTheItemThroughJump() throws Exception {
        String[][] pages = {{"https://detail.tmall.com/item.htm?id=1001", okxiangqing.class.getName()},
                {"https://item.m.jd.com/product/100012043978.html", okxiangqingjd.class.getName()}};
        for (String[] page : pages) {
            Liulanqibf a = BrowserStart.open(page[0], "", 3);
            // Moves the looper 200 ms so the page's delayed setup runs before the bar is clicked.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            a.findViewById(R.id.souquan_ding).performClick();
            // The page URL is the failure message, naming which page went wrong.
            assertEquals(page[0], page[1], settle(a).getComponent().getClassName());
        }
    }
}
