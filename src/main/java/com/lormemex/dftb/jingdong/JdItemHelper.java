package com.lormemex.dftb.jingdong;

import android.app.Activity;

import com.lormemex.dftb.web.WebHolder;

/**
 * Leads the browser to a JD item: when the first page has finished and it is not the item's page,
 * the item's page is opened. Then the helper is done.
 */
public class JdItemHelper {
    public boolean running = true;
    String spid;
    WebHolder webHolder;

    public JdItemHelper(Activity activity, String spid, WebHolder webHolder) {
        this.spid = spid == null ? "" : spid;
        this.webHolder = webHolder;
    }

    public void onPageFinished(String url) {
        // With no spid it never acts; otherwise it acts on the first finished page only.
        if (!running || spid.length() == 0) {
            return;
        }
        // Cleared before loading, so the item page's own finish does not load again.
        running = false;
        // A substring check: any page whose URL holds the spid counts as the item's.
        if (!url.contains(spid)) {
            webHolder.loadUrl("https://item.m.jd.com/product/" + spid + ".html");
        }
    }
}
