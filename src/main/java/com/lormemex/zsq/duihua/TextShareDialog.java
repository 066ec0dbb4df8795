package com.lormemex.zsq.duihua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sdf.zhuapp.SystemUtil;

/**
 * Shares a text: a dialog with the text, one entry per listed app screen that is installed, and
 * the action button (the browser makes it a copy button). Its list and its sending serve the image
 * share and the WeChat and QQ shares too.
 */
public class TextShareDialog {
    public TextView actionButton;
    Activity activity;
    AlertDialog dialog;

    public TextShareDialog(Activity activity) {
        this.activity = activity;
        // The button exists before any list is shown, so callers can set its text and action
        // first.
        actionButton = new TextView(activity);
        actionButton.setPadding(40, 30, 40, 30);
        actionButton.setVisibility(View.GONE);
    }

    public void show(final String text, String components) {
        // Each show replaces any earlier action with copying this text.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtil.置剪贴板文本(text);
                SystemUtil.弹出提示(activity, "已复制");
            }
        });
        // With no images the intent is text/plain and never null.
        showList(text, ImageShareDialog.intent(activity, null, text), components);
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the message, one entry per installed screen of the newline-separated class names,
     * labelled as that screen, and the action button. An entry sends the intent to its screen.
     */
    void showList(String message, final Intent intent, String components) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (message != null && message.length() > 0) {
            TextView messageView = new TextView(activity);
            messageView.setPadding(40, 30, 40, 30);
            messageView.setText(message);
            layout.addView(messageView);
        }
        PackageManager pm = activity.getPackageManager();
        // Names that are not installed are left out without notice.
        for (String name : components.split("\n")) {
            final ComponentName component = component(name.trim());
            ActivityInfo info;
            try {
                info = pm.getActivityInfo(component, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            TextView entry = new TextView(activity);
            entry.setPadding(40, 30, 40, 30);
            // The label is the installed screen's own.
            entry.setText(info.loadLabel(pm));
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the intent is sent.
                    close();
                    send(activity, component, intent);
                }
            });
            layout.addView(entry);
        }
        // The button can sit in only one layout, so each instance shows its list once.
        layout.addView(actionButton);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(layout);
        // The dialog is kept so that close can dismiss it.
        dialog = new AlertDialog.Builder(activity).setView(scroll).show();
    }

    /**
     * The screen of a full class name, in the app that holds it: com.qzone for com.qzonex.*, else
     * the first three parts of the name (com.tencent.mm, com.tencent.mobileqq).
     */
    public static ComponentName component(String className) {
        String packageName;
        // "a.b.c.d.E" maps to package "a.b.c", and a name of three parts or fewer is used whole as
        // the package.
        if (className.startsWith("com.qzonex.")) {
            packageName = "com.qzone";
        } else {
            String[] parts = className.split("\\.");
            packageName = parts.length > 3 ? parts[0] + "." + parts[1] + "." + parts[2] : className;
        }
        return new ComponentName(packageName, className);
    }

    /** Starts the screen with the intent; toasts when it cannot be started. */
    public static void send(Activity activity, ComponentName component, Intent intent) {
        // A copy is made so that the shared intent keeps no component for the other entries.
        Intent target = new Intent(intent);
        target.setComponent(component);
        // The grant lets the target read content URIs carried in the intent.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(target);
        } catch (ActivityNotFoundException e) {
            SystemUtil.弹出提示(activity, "无法分享到此应用");
        }
    }
}
