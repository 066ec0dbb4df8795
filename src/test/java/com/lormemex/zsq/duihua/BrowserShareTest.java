package com.lormemex.zsq.duihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.lormemex.dftb.BrowserStart;
import com.lormemex.dftb.Liulanqibf;
import com.lormemex.dftb.R;
import com.lormemex.dftb.jingdong.cjc81.SettingUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;

/** The browser's share, download and reminder jobs, from the page's side. */
@RunWith(RobolectricTestRunner.class)
public class BrowserShareTest {
    /**
     * Components are written as package/class, the form unflattenFromString reads. next compares
     * flattenToString against these, so the text must match exactly.
     */
    static final String FRIEND = "com.tencent.mm/com.tencent.mm.ui.tools.ShareImgUI";
    static final String TIMELINE = "com.tencent.mm/com.tencent.mm.ui.tools.ShareToTimeLineUI";
    static final String QQ = "com.tencent.mobileqq/com.tencent.mobileqq.activity.JumpActivity";
    static final String QZONE = "com.qzone/com.qzonex.module.operation.ui.QZonePublishMoodActivity";

    /** Installs the app (package/class) with the screen and its label. */
    static void install(String component, String label) {
        // Makes the screen resolvable. A null label still installs it (see
        // sharesStartTheirAppsScreens).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(ComponentName.unflattenFromString(component)).nonLocalizedLabel = label;
    }

    /** Robolectric has no MediaStore, and this JVM cannot close the file it opens: a stream stands in. */
    static void mediaStoreTakesImages() {
        // The stream is registered at the URI the first image insert is expected to return (…/1).
        // A save to any other URI finds no stream.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
    }

    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4×4 ARGB image. PNG is lossless, so the quality of 100 has no effect.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Depth-first search for exact text. Returns the first match, or null when none is found.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view with the text in the latest dialog, once the main looper has brought it. */
    static TextView waitFor(String text) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s, before failing. The sleep gives background
        // loading and saving time to post back.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the latest dialog is searched; text in an older dialog is not found.
            TextView found = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + text);
    }

    static Intent next(Liulanqibf a, String component) {
        // getNextStartedActivity takes the intent off the queue. If no screen started it returns
        // null, and getComponent then throws.
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(component, sent.getComponent().flattenToString());
        return sent;
    }

    @Test
    public void sharetextListsInstalledAppsSendsAndCopies() throws Exception {
        install(FRIEND, "发送给朋友");
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        a.new JsBridge().sharetext("好物推荐");
        TextView entry = waitFor("发送给朋友");
        // the text, the one installed screen and the copy button
        assertEquals(3, ((ViewGroup) entry.getParent()).getChildCount());

        waitFor("复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("好物推荐", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        entry.performClick();
        assertEquals("好物推荐", next(a, FRIEND).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void base64ImageIsSavedAndSentAsContentUri() throws Exception {
        install(TIMELINE, "朋友圈");
        mediaStoreTakesImages();
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        // NO_WRAP keeps the base64 on one line, so the data URI holds no line breaks.
        a.new JsBridge().share("data:image/png;base64," + Base64.encodeToString(png(), Base64.NO_WRAP));
        waitFor("朋友圈").performClick();
        assertEquals("content", ((Uri) next(a, TIMELINE).getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void httpImageIsLoadedAndOffered() throws Exception {
        install(TIMELINE, "朋友圈");
        mediaStoreTakesImages();
        // Port 0 lets the system pick a free loopback port; the URL below reads it back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = png();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        try {
            // Passes once the loaded image has brought up the dialog offering 朋友圈.
            BrowserStart.open("https://example.com/", "", 1).new JsBridge().share("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png");
            waitFor("朋友圈");
        } finally {
            // Stopped in finally, so the port is freed even when waitFor throws.
            server.stop(0);
        }
    }

    @Test
    public void confirmedDownloadIsEnqueued() {
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        a.showShareDialog("https://example.com/files/app.apk");
        // Confirming posts the enqueue; the idle below runs it before the query.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Cursor cursor = ((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        assertEquals("https://example.com/files/app.apk", cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void sharesStartTheirAppsScreens() {
        install(TIMELINE, null);
        install(QQ, null);
        install(QZONE, null);
        mediaStoreTakesImages();
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        Liulanqibf.JsBridge bridge = a.new JsBridge();
        // With a last argument of 1, fxwx starts the TIMELINE screen with the title and the link
        // joined by a newline.
        bridge.fxwx("好物", "https://e.com/1", "", 1);
        assertEquals("好物\nhttps://e.com/1", next(a, TIMELINE).getStringExtra(Intent.EXTRA_TEXT));
        bridge.fxqqxx("好物", "https://e.com/1", "");
        assertEquals("text/plain", next(a, QQ).getType());
        // The base64 image is saved and sent as a content URI together with the text.
        bridge.fxkjtpxx("https://e.com/1", "好物", "", Base64.encodeToString(png(), Base64.NO_WRAP));
        Intent sent = next(a, QZONE);
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals("好物\nhttps://e.com/1", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareToAnAppNotInstalledSaysSo() {
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        a.new JsBridge().fxqqxx("好物", "https://e.com/1", "");
        // No QQ screen is installed in this test, so there is only a toast and no screen.
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pagePromptAddsEventWithReminderToFirstCalendar() {
        // Both calendar permissions are granted so the prompt can read calendars and insert
        // events.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // one calendar, id 5; inserts answer the table's URI and a number
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public long getLong(int column) {
                return 5;
            }

            @Override
            public void close() {
            }
        });
        SettingUtil.保存设置1(RuntimeEnvironment.getApplication(), "peizhi", "fuwuqi", "https://example.com");
        Liulanqibf a = BrowserStart.open("https://example.com/", "", 1);
        ViewGroup layout = (ViewGroup) a.findViewById(R.id.web);
        WebView web = (WebView) layout.getChildAt(layout.getChildCount() - 1);
        // display_begin and display_end are in seconds and stored in milliseconds: 1700000000
        // becomes 1700000000000.
        String prompt = "JSDfgapp://JSDfgapp:1/?{\"data\":{\"jump_type\":112,\"name\":\"秒杀\",\"jump_url\":\"https://e.com/m\","
                + "\"display_begin\":1700000000,\"display_end\":1700003600}}";
        // The result receiver does nothing; only the toast and the inserts are checked.
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "", prompt, "", new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult result) {
            }
        }));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(a.getContentResolver()).getInsertStatements();
        ContentValues event = inserts.get(0).getContentValues();
        assertEquals(5L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("秒杀", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals("https://e.com/m", event.getAsString(CalendarContract.Events.DESCRIPTION));
        assertEquals(1700000000000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(1700003600000L, (long) event.getAsLong(CalendarContract.Events.DTEND));
        // The second insert is the reminder, tied to event id 1, the number the event insert was
        // answered with.
        assertEquals(CalendarContract.Reminders.CONTENT_URI, inserts.get(1).getUri());
        assertEquals(1L, (long) inserts.get(1).getContentValues().getAsLong(CalendarContract.Reminders.EVENT_ID));
    }
}
