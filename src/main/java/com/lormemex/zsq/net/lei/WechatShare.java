package com.lormemex.zsq.net.lei;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.lormemex.dftb.Liulanqibf;
import com.lormemex.dftb.ShareDir;
import com.lormemex.zsq.duihua.ImageShareDialog;
import com.lormemex.zsq.duihua.TextShareDialog;
import com.sdf.zhuapp.SystemUtil;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shares to WeChat, to a friend (timelineFlag 0) or to the timeline (1), through an Intent to
 * WeChat's share screen. The page's imageUrl (a thumbnail) is not sent: an Intent carries no remote image.
 */
public class WechatShare {
    Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void shareLink(String text, String url, String imageUrl, int timelineFlag) {
        share(activity, "微信", screen(timelineFlag), text, url, null);
    }

    public void shareImage(String text, String url, String imageUrl, byte[] image, int timelineFlag) {
        share(activity, "微信", screen(timelineFlag), text, url, image);
    }

    static String screen(int timelineFlag) {
        // Any flag but 1 shares to a friend.
        return timelineFlag == 1 ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI";
    }

    /**
     * Sends the text and the url, and the image if there is one (saved in ShareDir first), to the
     * app's screen; toasts 未安装 and the app's name when the app is not installed.
     */
    static void share(Activity activity, String appName, String className, String text, String url, byte[] image) {
        ComponentName component = TextShareDialog.component(className);
        // This is checked first, so nothing is written to disk when the app is missing.
        if (!Liulanqibf.isPackageInstalled(component.getPackageName())) {
            SystemUtil.弹出提示(activity, "未安装" + appName);
            return;
        }
        String body = text == null ? "" : text;
        if (url != null && url.length() > 0) {
            body = body.length() > 0 ? body + "\n" + url : url;
        }
        List<String> images = null;
        if (image != null) {
            // The name comes from the bytes' hash, so the same image reuses one file and later
            // writes overwrite it.
            String path = ShareDir.get(activity) + "/Fenxiang_" + Arrays.hashCode(image) + ".png";
            try {
                FileOutputStream out = new FileOutputStream(path);
                out.write(image);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            images = Collections.singletonList(path);
        }
        Intent intent = ImageShareDialog.intent(activity, images, body);
        // When intent gives null, nothing is sent.
        if (intent != null) {
            TextShareDialog.send(activity, component, intent);
        }
    }
}
