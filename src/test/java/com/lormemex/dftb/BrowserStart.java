package com.lormemex.dftb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lormemex.dftb.jingdong.cjc81.SettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerStandIn;

/**
 * The browser start: runs the app server stand-in as the app's server, opens Liulanqibf with an
 * Intent made from the command line and prints what the screen holds.
 * mvn -q test -Dtest=BrowserStart -Durl=https://example.com/ -Dtitle=示例 -Dzulian=1
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserStart {
    @Test
    public void run() throws Exception {
        AppServerStandIn server = AppServerStandIn.start();
        SettingUtil.保存设置1(RuntimeEnvironment.getApplication(), "peizhi", "fuwuqi", server.getAddress());
        System.out.println(describe(open(System.getProperty("url", "https://example.com/"), System.getProperty("title", "示例"),
                Integer.parseInt(System.getProperty("zulian", "1")))));
        server.stop();
    }

    /** Starts the browser as the app does, with the extras url, biaoti and zulian. */
    public static Liulanqibf open(String url, String title, int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Liulanqibf.class);
        intent.putExtra("url", url);
        intent.putExtra("biaoti", title);
        intent.putExtra("zulian", mode);
        return open(intent);
    }

    static Liulanqibf open(Intent intent) {
        // setup() takes the activity through create, start and resume, as a real start would.
        return Robolectric.buildActivity(Liulanqibf.class, intent).setup().get();
    }

    /** The title, the URL the WebView loaded, its user agent and which panels show. */
    static String describe(Liulanqibf activity) {
        // A browser that finishes at start has no page to describe. The report says what it
        // started instead.
        if (activity.isFinishing()) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return "finished" + (next == null ? "" : ", started " + next);
        }
        WebView webView = activity.webController.getWebView(activity);
        StringBuilder text = new StringBuilder();
        text.append("title: ").append(((TextView) activity.findViewById(R.id.biaoti)).getText()).append('\n');
        text.append("loaded: ").append(shadowOf(webView).getLastLoadedUrl()).append('\n');
        text.append("user agent: ").append(webView.getSettings().getUserAgentString()).append('\n');
        text.append("visible:");
        // panels and names pair up by index, so keep their order and length the same.
        int[] panels = {R.id.toubu, R.id.cuowu_bj, R.id.souquan_ding, R.id.souquan_ding_t, R.id.fragment_home_btnLl};
        String[] names = {"toolbar", "error page", "coupon bar", "cart view", "bottom buttons"};
        for (int i = 0; i < panels.length; i++) {
            if (activity.findViewById(panels[i]).getVisibility() == View.VISIBLE) {
                text.append(' ').append(names[i]);
            }
        }
        return text.toString();
    }
}
