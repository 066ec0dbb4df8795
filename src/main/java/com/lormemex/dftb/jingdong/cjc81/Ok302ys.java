package com.lormemex.dftb.jingdong.cjc81;

import android.os.Handler;
import android.os.Looper;

import com.lormemex.zsq.net.Oknet;
import com.lzy.okgo.OkGo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Performs one request on its own thread and hands the reply to the target's Onfanhui on the main
 * thread: the body decoded with the given charset, or "" when the request fails. When the setting
 * jdfuwuqi of file peizhi names an address, it takes the place of the URL's https://HOST.
 */
public class Ok302ys {
    public Ok302ys(final int msgid, final String url, final byte[] bytes, final String[] guanlian, final String[] guanlianzhi,
                   final String charset, final int timeout, final Onyoukufanhui2 target, final String method, final boolean isMobile) {
        // Each request gets a new thread, so the caller never blocks; nothing limits how many run
        // at once.
        new Thread() {
            @Override
            public void run() {
                String body = "";
                try {
                    String server = SettingUtil.读取设置1(OkGo.getInstance().getContext(), "peizhi", "jdfuwuqi", "");
                    HttpURLConnection connection = (HttpURLConnection) new URL(server.isEmpty() ? url : url.replaceFirst("^https://[^/]+", server)).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    if (isMobile) {
                        connection.setRequestProperty("User-Agent", Okjdqdcjz.getUserAgent(OkGo.getInstance().getContext()));
                    }
                    // Names and values pair by index, so guanlianzhi needs at least as many
                    // entries as guanlian.
                    for (int i = 0; guanlian != null && i < guanlian.length; i++) {
                        connection.setRequestProperty(guanlian[i], guanlianzhi[i]);
                    }
                    // A GET carries no body
                    if (bytes != null && bytes.length > 0 && !method.equals("GET")) {
                        connection.setDoOutput(true);
                        OutputStream out = connection.getOutputStream();
                        out.write(bytes);
                        out.close();
                    }
                    // For status 400 and above, the error body is read, so the target sees the
                    // server's reply.
                    InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    // A null stream, as with an empty error body, leaves the body empty.
                    for (int n; in != null && (n = in.read(chunk)) > 0; ) {
                        buffer.write(chunk, 0, n);
                    }
                    body = new String(buffer.toByteArray(), charset);
                    connection.disconnect();
                } catch (Exception e) {
                    // Any failure leaves the body as "", which the target then receives.
                    e.printStackTrace();
                }
                // Posted even after a failure, so the target gets one reply per request, on the
                // main thread.
                new Handler(Looper.getMainLooper()).post(new OknetRunnable(new Oknet(msgid, body)) {
                    @Override
                    public void run() {
                        target.Onfanhui(mOknet);
                    }
                });
            }
        }.start();
    }
}
