package com.lormemex.dftb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.lormemex.dftb.jingdong.cjc81.SettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/**
 * The page's commands: JSDfgapp:// prompts and the zsq bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class LiulanqibfCommandTest {
    {
        // The initializer runs before the fields below, so the server setting exists before the
        // browser opens.
        SettingUtil.保存设置1(RuntimeEnvironment.getApplication(), "peizhi", "fuwuqi", "https://example.com");
    }
    Liulanqibf activity = BrowserStart.open("https://example.com/", "", 1);
    WebView webView = activity.webController.getWebView(activity);

    /** Sends the page's prompt and returns whether it was confirmed. */
    boolean prompt(String message) {
        // The receiver does nothing; only getResult is read.
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult result) {
            }
        });
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "https://example.com/", message, "", result);
        // Runs the work the prompt posted to the main thread before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return result.getResult();
    }

    boolean command(int type, String url) {
        // The url goes into the JSON raw, so it must hold no quote or backslash.
        return prompt("JSDfgapp://JSDfgapp:1/?{\"data\":{\"jump_type\":" + type + ",\"jump_url\":\"" + url + "\"}}");
    }

    String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Some screens are started from the application context, e.g. UserInfo.login, so both
        // places are checked.
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // An intent with no component is described by its action and data.
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getDataString() : intent.getComponent().getShortClassName();
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // This assumes the clipboard holds a clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void commandPromptsRunTheJumpTypeTable() {
        // true: the prompt was taken as a command.
        assertTrue(command(104, ""));
        assertEquals(".Denglu", started());
        // Each started() call takes the next started intent, so every check sees only the latest
        // command.
        command(105, "");
        assertEquals(".Denglu", started());
        command(106, "复制的字");
        assertEquals("复制的字", clipboard());
        command(107, "提示");
        assertEquals("提示", ShadowToast.getTextOfLatestToast());
        command(108, "");
        assertEquals(".Wodetixian", started());
        command(109, "");
        assertEquals(".Wode", started());
        command(110, "");
        assertEquals(".Wodeyaoqing", started());
        command(111, "");
        assertEquals(".Banben", started());
        // Type 122 is the one ItemInfoTask's onItem gets when Taobao must be authorized first.
        command(122, "");
        assertEquals("请先完成淘宝授权", ShadowToast.getTextOfLatestToast());
        // Last, because it finishes the activity.
        command(103, "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTheAppServersPagesGetTheBridgeAndTheCommands() {
        assertNotNull(shadowOf(webView).getJavascriptInterface("zsq"));
        // A page reached through the dftbllqs scheme on another host is not one of the app
        // server's pages.
        activity = BrowserStart.open(new Intent(Intent.ACTION_VIEW, Uri.parse("dftbllqs://other.example/")).setClass(RuntimeEnvironment.getApplication(), Liulanqibf.class));
        webView = activity.webController.getWebView(activity);
        assertNull(shadowOf(webView).getJavascriptInterface("zsq"));
        // false: the prompt is not taken as a command, and no toast shows.
        assertFalse(command(107, "提示"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jumpTypesUpTo99GoToJump() {
        // Type 1 opens the app's browser in mode 1.
        command(1, "https://example.com/j");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/j", browser.getStringExtra("url"));
        assertEquals(1, browser.getIntExtra("zulian", 0));
        // With no Taobao app installed, a Taobao link opens in the browser in mode 3.
        command(2, "https://s.taobao.com/t");
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("zulian", 0));
        // Another link under type 20 leaves as a VIEW intent.
        command(20, "https://example.com/other");
        assertEquals("android.intent.action.VIEW https://example.com/other", started());
    }

    @Test
    public void promptWhoseQueryIsCutShortIsReadFromAfterTheQuestionMark() {
        // The "#" would end the URI's query, but the command is read whole from after the "?".
        assertTrue(command(107, "#红包"));
        assertEquals("#红包", ShadowToast.getTextOfLatestToast());
        assertFalse(prompt("other://x"));
    }

    @Test
    public void bridgeOpensTheAppsScreens() {
        // JsBridge is an inner class, so it needs its activity.
        Liulanqibf.JsBridge bridge = activity.new JsBridge();
        bridge.sousuo("手机");
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("手机", search.getStringExtra("sousuo"));
        assertEquals(1, search.getIntExtra("leixing", 0));
        bridge.wodetixian();
        assertEquals(".Wodetixian", started());
        bridge.wode();
        // Wode is started for a result with request code 602; Denglu below uses 601.
        assertEquals(602, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        bridge.bangding();
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("zhuxiao", false));
        bridge.denglu();
        assertEquals(601, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        bridge.login();
        assertEquals(".Denglu", started());
        bridge.openImage("//img.example.com/a.jpg");
        // A protocol-relative image link gets https.
        assertEquals("https://img.example.com/a.jpg", shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("img").get(0));
        assertEquals("2.3.3", bridge.getbanben());
        bridge.close();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bridgeCopiesToastsAndSetsTheBar() {
        Liulanqibf.JsBridge bridge = activity.new JsBridge();
        bridge.notifyMessageToNative("消息");
        assertEquals("消息", clipboard());
        assertEquals("消息", ShadowToast.getTextOfLatestToast());
        bridge.fuzhiwenben("文本");
        assertEquals("文本", clipboard());
        bridge.setJDReminder("1", "", "", "", "券");
        assertEquals("券", clipboard());
        bridge.setbiaotiyanse("#123456");
        assertEquals(0xFF123456, activity.titleView.getCurrentTextColor());
        // An empty colour sets the title back to white.
        bridge.setbiaotiyanse("");
        assertEquals(0xFFFFFFFF, activity.titleView.getCurrentTextColor());
        bridge.setbiaotibeijing("#654321");
        // The bar's background becomes a ColorDrawable of the given colour.
        assertEquals(0xFF654321, ((ColorDrawable) activity.toolbar.getBackground()).getColor());
    }

    @Test
    public void bridgeOpensTheShopsAndOtherApps() {
        Liulanqibf.JsBridge bridge = activity.new JsBridge();
        assertFalse(bridge.istbinstall());
        bridge.tbopen("https://s.taobao.com/t");
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("zulian", 0));
        bridge.jdopen("https://so.m.jd.com/x");
        // Runs the work jdopen posted to the main thread before the started screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent jd = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://so.m.jd.com/x", jd.getStringExtra("url"));
        assertEquals(3, jd.getIntExtra("zulian", 0));
        bridge.pddopen("88");
        // The id goes into the goods page's goods_id.
        assertEquals("https://mobile.yangkeduo.com/goods.html?goods_id=88", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Once Taobao is installed, tbopen hands the link to Taobao on the taobao scheme.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        assertTrue(bridge.istbinstall());
        bridge.tbopen("https://s.taobao.com/t");
        assertEquals("taobao://s.taobao.com/t", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void longPressOnAnImageSharesIt() throws Exception {
        // A data URL: the text after the comma is what names the saved file.
        String image = "data:image/png;base64,iVBORw0KGgo=";
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        File saved = new File(ShareDir.get(activity), "Fenxiang_" + "iVBORw0KGgo=".hashCode() + ".png");
        // The image is saved on another thread, so wait up to 100 × 10 ms = 1 s.
        for (int n = 0; n < 100 && !saved.exists(); n++) {
            Thread.sleep(10);
        }
        assertTrue(saved.exists());
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://example.com/"));
        // A long press on a link, not an image, is not consumed.
        assertFalse(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
    }

    @Test
    public void appopenStartsAnInstalledApp() {
        ComponentName main = new ComponentName("com.example.shop", "com.example.shop.Main");
        // The package manager finds the app only with the activity and a MAIN/LAUNCHER filter for
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        activity.new JsBridge().appopen("com.example.shop");
        assertEquals(main, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }
}
