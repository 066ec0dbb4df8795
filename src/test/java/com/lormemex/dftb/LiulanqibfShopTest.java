package com.lormemex.dftb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.lormemex.dftbweb.CookieStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * Shop pages in mode 3: the coupon bar and the cart view; the JD cookie and the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class LiulanqibfShopTest {
    static Liulanqibf shop(String url) {
        Liulanqibf activity = BrowserStart.open(url, "", 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    static boolean shows(Liulanqibf activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void itemPagesShowTheCouponBar() {
        Liulanqibf activity = shop("https://detail.tmall.com/item.htm?id=123");
        assertTrue(shows(activity, R.id.souquan_ding));
        assertEquals("搜券查收益", ((TextView) activity.findViewById(R.id.souquan_di)).getText().toString());
        assertEquals("123", activity.itemId);
        assertEquals(0, activity.couponType);

        activity = shop("https://item.m.jd.com/product/100012.html");
        assertTrue(shows(activity, R.id.souquan_ding));
        assertTrue(shows(activity, R.id.souquan_ding_t));
        assertEquals(1, activity.couponType);
        assertEquals("100012", activity.couponUrl);
    }

    @Test
    public void couponBarRules() {
        // an item page without an id, a short JD product number, and a page that is no item
        for (String url : new String[]{"https://detail.tmall.com/item.htm?x=1", "https://item.m.jd.com/product/123.html", "https://s.taobao.com/search?q=a"}) {
            assertFalse(url, shows(shop(url), R.id.souquan_ding));
        }
        assertTrue(shows(shop("https://h5.m.taobao.com/mlapp/cart.html?x"), R.id.souquan_ding_t));
        assertTrue(shows(shop("https://wqitem.jd.com/item/view?sku=1000123"), R.id.souquan_ding));
        // only in mode 3
        Liulanqibf activity = BrowserStart.open("https://detail.tmall.com/item.htm?id=123", "", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(shows(activity, R.id.souquan_ding));
    }

    @Test
    public void shareButtonSavesTheJdCookiesForTheSignInPlugin() {
        CookieManager.getInstance().setCookie("https://jd.com", "pt_key=AAJkey0123456789012345678901234567890; domain=.jd.com");
        CookieManager.getInstance().setCookie("https://plogin.m.jd.com", "pt_pin=user1");
        Liulanqibf activity = BrowserStart.open("https://home.m.jd.com/", "", 1);
        activity.findViewById(R.id.fenxiang).performClick();
        String saved = CookieStore.getInstance(activity).getCookie();
        assertTrue(saved, saved.contains("pt_key=AAJkey0123456789012345678901234567890") && saved.contains("pt_pin=user1"));
    }

    @Test
    public void cacheClearingPageStartsBootstrap() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        cached.createNewFile();
        BrowserStart.open("https://example.com/okdfqkhc", "", 1);
        assertFalse(cached.exists());
    }
}
