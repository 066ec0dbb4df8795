package com.sdf.zhuapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.lormemex.dftb.jingdong.cjc81.Okjdqdcjz2;

public class SystemUtil {
    public static void 弹出提示(String text) {
        // Uses the application context, so a toast can show with no activity at hand.
        弹出提示(AppContext.get(), text);
    }

    public static void 弹出提示(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void 置剪贴板文本(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Pixels for a length in dp. */
    public static int 取绝对像素(int dp) {
        return Okjdqdcjz2.取绝度像素(AppContext.get(), dp);
    }
}
