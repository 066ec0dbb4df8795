package com.lormemex.zsq.net.lei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lormemex.dftb.BrowserStart;
import com.lormemex.dftb.Liulanqibf;
import com.lormemex.zsq.b.UpdateChecker;
import com.lormemex.zsq.b.UpdateListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * What each network task answers when no server is set.
 */
@RunWith(RobolectricTestRunner.class)
public class NetFailureTest {
    /**
     * A one-element array, because anonymous callbacks can only capture effectively final
     * variables but may write into them.
     */
    final Object[] got = new Object[1];

    /** Runs the main looper until the task answered into got[0], or a toast shows. */
    Object answer() throws Exception {
        // Stops at an answer, at any toast, or after 200 × 10 ms, about 2 s. Returns got[0], which
        // stays null when a toast came first.
        for (int n = 0; n < 200 && got[0] == null && ShadowToast.getTextOfLatestToast() == null; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return got[0];
    }

    @Test
    public void itemInfoAnswersWithoutData() throws Exception {
        new ItemInfoTask(new ItemInfoTask.Callback() {
            public void onItem(JSONObject obj, int type) {
                got[0] = obj;
            }

            public void onKeywords(List<String> keywords) {
            }

            public void onItems(JSONArray items) {
            }
        }).query("1001", "");
        // With no server set, the callback is still called, but with no data.
        assertFalse(((JSONObject) answer()).has("data"));
    }

    @Test
    public void jdItemAnswersAnotherCode() throws Exception {
        new JdItemTask(new JdItemTask.Callback() {
            public void onItem(JSONObject obj) {
                got[0] = obj;
            }

            public void onList(JSONArray items) {
            }

            public void onMoreList(JSONArray items) {
            }
        }).query("100012043978", "");
        assertEquals(0, ((JSONObject) answer()).getInt("code"));
    }

    @Test
    public void tklAndShortLinkAnswerEmpty() throws Exception {
        new TklTask("https://uland.taobao.com/item/edetail?id=1001", "", "", new TklTask.Callback() {
            public void onResult(String tkl) {
                got[0] = tkl;
            }
        });
        // The answer is an empty string, not null; a null would leave answer() waiting until time
        // ran out.
        assertEquals("", answer());
        // Cleared so the second task's answer is not mistaken for the first.
        got[0] = null;
        new ShortLinkTask("https://uland.taobao.com/item/edetail?id=1001", "", "1001", "", "", new ShortLinkTask.Callback() {
            public void onResult(String shortUrl) {
                got[0] = shortUrl;
            }
        });
        assertEquals("", answer());
    }

    @Test
    public void conversionSaysItFailed() throws Exception {
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        new LinkConverter(a, 6, "https://example.com/h5/welfare/getHighCommissionLink?itemId=1002");
        // Returns on the toast, as this job writes nothing into got.
        answer();
        assertEquals("转链失败", ShadowToast.getTextOfLatestToast());
        // A failed conversion starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void updateCheckCallsOnError() throws Exception {
        new UpdateChecker(BrowserStart.open("https://example.com/", "", 1), new UpdateListener() {
            public void onUpdate(boolean force, String version, String notes, String url) {
            }

            public void onLatest() {
            }

            public void onError(String message) {
                got[0] = message;
            }

            public void onProgress(String done, String total) {
            }

            public void onMessage(String message) {
            }
        }).check("dftb");
        // A check with no server ends in onError with this message.
        assertEquals("检查更新失败", answer());
    }
}
