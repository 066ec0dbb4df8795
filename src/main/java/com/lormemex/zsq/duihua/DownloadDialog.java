package com.lormemex.zsq.duihua;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import com.sdf.zhuapp.SystemUtil;

/**
 * Offers to download a link that the page offers as a download; confirming hands it to the
 * system's DownloadManager, which saves it in Downloads.
 */
public class DownloadDialog {
    Activity activity;

    public DownloadDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final String url) {
        // The name comes from the URL alone; with no content disposition or type given, the
        // server's file name is not used.
        final String name = URLUtil.guessFileName(url, null, null);
        new AlertDialog.Builder(activity)
                .setTitle("下载文件")
                .setMessage(name + "\n" + url)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                            request.setTitle(name);
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // The same name that the dialog showed is used for the saved file.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
                            ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                            // The toast appears only after the request was queued without an
                            // exception.
                            SystemUtil.弹出提示(activity, "开始下载：" + name);
                        } catch (Exception e) {
                            // not an http(s) link, or no download service
                            e.printStackTrace();
                            SystemUtil.弹出提示(activity, "无法下载此链接");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
