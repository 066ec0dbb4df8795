package com.lormemex.dftb.jingdong;

import com.lormemex.dftb.Liulanqibf;
import com.lormemex.dftb.web.WebHolder;

/**
 * Rush buying a JD item: while running, each finished page of the item gets the rush-buy script
 * (asset qianggou.txt), which presses the page's buy button.
 */
public class JdRushBuyHelper {
    public boolean running = true;
    String spid;
    WebHolder webHolder;
    String script;

    public JdRushBuyHelper(Liulanqibf activity, String spid, String url, WebHolder webHolder) {
        this.spid = spid == null ? "" : spid;
        this.webHolder = webHolder;
        // Read once here; every matching page gets the same text.
        script = activity.readAssetText("qianggou.txt", "utf-8");
    }

    public void onPageFinished(String pageUrl) {
        // Runs on each finished page while running is true; the owner clears running to stop.
        if (running && pageUrl.contains(spid)) {
            webHolder.evaluateJavascript(script);
        }
    }
}
