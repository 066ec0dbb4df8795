package com.lormemex.dftb;

import static com.lormemex.dftb.BrowserStart.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lormemex.dftb.jingdong.cjc81.SettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opening a page, the mode and user agent, and the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class LiulanqibfTest {
    static void signIn(String token) {
        SettingUtil.保存设置1(RuntimeEnvironment.getApplication(), "zhucepeizhi", "xixni", "{\"user\":{\"id\":\"7\",\"token\":\"" + token + "\"}}");
    }

    static String loaded(Liulanqibf activity) {
        return shadowOf(activity.webController.getWebView(activity)).getLastLoadedUrl();
    }

    @Test
    public void opensThePageOfTheExtrasWithTheUsersToken() {
        signIn("t1");
        Liulanqibf activity = open("https://example.com/a?x=1", "标题", 1);
        assertEquals("标题", ((TextView) activity.findViewById(R.id.biaoti)).getText().toString());
        assertEquals("https://example.com/a?x=1&token=t1", loaded(activity));
        String userAgent = activity.webController.getWebView(activity).getSettings().getUserAgentString();
        assertTrue(userAgent, userAgent.endsWith(" dftb/2.3.3 BanBen_233; xiaoshijie"));
    }

    @Test
    public void urlComesFromUrlOrBiaojiAndAMissingOneFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Liulanqibf.class).putExtra("biaoji", "https://example.com/b");
        assertEquals("https://example.com/b", loaded(open(intent)));
        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), Liulanqibf.class)).isFinishing());
        assertTrue(open("", "", 1).isFinishing());
        // a new Intent is read the same way while the screen runs
        Liulanqibf running = open("https://example.com/a", "", 1);
        running.onNewIntent(new Intent().putExtra("url", "https://example.com/c").putExtra("biaoti", "新"));
        assertEquals("https://example.com/c", loaded(running));
        assertFalse(running.isFinishing());
    }

    @Test
    public void opensADftbllqLink() {
        signIn("t1");
        Liulanqibf activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("dftbllqs://h5.m.taobao.com/cart.html")).setClass(RuntimeEnvironment.getApplication(), Liulanqibf.class));
        assertEquals("https://h5.m.taobao.com/cart.html", loaded(activity));
    }

    @Test
    public void urlThatIsNotHttpIsHandedOutAndTheScreenFinishes() {
        Liulanqibf activity = open("weixin://dl/chat", "", 1);
        assertTrue(activity.isFinishing());
        assertEquals(Uri.parse("weixin://dl/chat"), shadowOf(activity).getNextStartedActivity().getData());
        // the app's own zsq links go to Caotao as dftb links
        activity = open("zsqsp://zsqsp?spid=1", "", 1);
        Intent caotao = shadowOf(activity).getNextStartedActivity();
        assertEquals(Caotao.class.getName(), caotao.getComponent().getClassName());
        assertEquals("dftbsp://zsqsp?spid=1", caotao.getDataString());
    }

    @Test
    public void signedInPageWithoutAUserGoesToSignIn() {
        Liulanqibf activity = open("https://example.com/dftbyzdl", "", 1);
        assertTrue(activity.isFinishing());
        assertEquals(Denglu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        signIn("t1");
        assertFalse(open("https://example.com/dftbyzdl", "", 1).isFinishing());
    }

    @Test
    public void modeAndUserAgentFollowTheUrl() {
        String[][] cases = {
                {"https://example.com/okzulan", "3", "1", " dftb/2.3.3"},
                {"https://s.taobao.com/okkaiqichaquan", "1", "3", "AliApp(TUnionSDK/0.3.2)"},
                {"https://item.jd.com/okkaiqichaquanjd", "1", "3", "jdapp;android;"},
                {"https://wq.jingxi.com/okkaiqichaquanjdjx", "1", "3", "jdpingou;android;"},
                {"https://m.jingxi.com/x", "3", "3", "jdapp;android;"},
                {"https://s.taobao.com/notokkaiqichaquan", "3", "1", " dftb/2.3.3"},
                {"https://example.com/okloudong", "1", "6", " dftb/2.3.3"},
                {"https://example.com/x", "9", "1", " dftb/2.3.3"},
                {"https://example.com/x", "5", "3", "AliApp(TUnionSDK/0.3.2)"},
        };
        for (String[] c : cases) {
            Liulanqibf activity = open(c[0], "", Integer.parseInt(c[1]));
            String userAgent = activity.webController.getWebView(activity).getSettings().getUserAgentString();
            assertEquals(c[0], Integer.parseInt(c[2]), activity.mode);
            assertTrue(c[0] + " " + userAgent, userAgent.contains(c[3]));
        }
    }

    @Test
    public void tokenIsAddedForHostsOtherThanTheShops() {
        Liulanqibf activity = open("https://example.com/", "", 1);
        assertEquals("https://example.com/?a=1", activity.fixUrl("https://example.com/?a=1"));
        signIn("t1");
        for (String url : new String[]{"https://a.taobao.com/x", "https://b.jd.com/x", "https://c.pinduoduo.com/x", "https://d.qq.com/x"}) {
            assertEquals(url, activity.fixUrl(url));
        }
        assertEquals("https://example.com/?a=1&token=t1", activity.fixUrl("https://example.com/?a=1"));
    }

    @Test
    public void toolbarGoesBackClosesAndReloads() {
        Liulanqibf activity = open("https://example.com/", "", 1);
        WebView webView = activity.webController.getWebView(activity);
        shadowOf(webView).setCanGoBack(true);
        activity.findViewById(R.id.houtui).performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        activity.findViewById(R.id.shauxin).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        shadowOf(webView).setCanGoBack(false);
        activity.findViewById(R.id.houtui).performClick();
        assertTrue(activity.isFinishing());
        activity = open("https://example.com/", "", 1);
        activity.findViewById(R.id.guanbi).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void barColoursAndOverlayComeFromTheUrlAndTheScrollFadesThem() {
        Liulanqibf activity = open("https://example.com/?cjt=1&cjs=00FF00&cjws=000000", "", 1);
        assertSame(activity.findViewById(R.id.toubu_bj), activity.toolbar.getParent());
        assertEquals(0x0000FF00, ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        activity.webController.getWebView(activity).scrollTo(0, activity.scrollRange / 2);
        // half way down, the bar and its title are half seen
        assertEquals(0x7F00FF00, ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        assertEquals(0x7F000000, activity.titleView.getCurrentTextColor());

        activity = open("https://example.com/?cjs=FFFFFF", "", 1);
        assertSame(activity.findViewById(R.id.toububj), activity.toolbar.getParent());
        assertEquals(Color.WHITE, ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void barColoursThatAreNotSixHexDigitsFallBack() {
        for (String query : new String[]{"cjs=GGGGGG&cjws=12345", "cjs=12345&cjws=XYZXYZ"}) {
            Liulanqibf activity = open("https://example.com/?" + query, "", 1);
            assertEquals("", activity.barColor);
            assertEquals("FFFFFF", activity.barTextColor);
            assertFalse(activity.toolbar.getBackground() instanceof ColorDrawable);
            assertEquals(Color.WHITE, activity.titleView.getCurrentTextColor());
        }
    }

    @Test
    public void toolbarIs48dpHighOnAPlainAndAnOverlayPage() {
        for (String url : new String[]{"https://example.com/", "https://example.com/?cjt=1&cjs=2E7D32"}) {
            Liulanqibf activity = open(url, "", 1);
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            assertEquals(url, Math.round(48 * activity.getResources().getDisplayMetrics().density), activity.toolbar.getMeasuredHeight());
        }
    }

    // the legacy graphics share a paint between a drawable and its mutated copy
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOverlayPageWithoutABarColourLeavesTheNextScreensBarSeen() {
        open("https://example.com/a?cjt=1", "", 1);
        assertEquals(255, open("https://example.com/", "", 1).toolbar.getBackground().getAlpha());
    }

    @Test
    public void aNewWindowLoadsInTheScreensWebView() {
        Liulanqibf activity = open("https://example.com/", "", 1);
        WebView webView = activity.webController.getWebView(activity);
        Message message = new Handler(Looper.getMainLooper()).obtainMessage(0, webView.new WebViewTransport());
        assertTrue(shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, message));
        WebView window = ((WebView.WebViewTransport) message.obj).getWebView();
        shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, "https://example.com/new");
        assertEquals("https://example.com/new", loaded(activity));
    }
}
