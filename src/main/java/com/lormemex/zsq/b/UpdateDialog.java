package com.lormemex.zsq.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lormemex.zsq.a.Jump;

/**
 * Offers a newer version.
 */
public class UpdateDialog {
    Activity activity;

    public UpdateDialog(Activity activity) {
        this.activity = activity;
    }

    /** 立即更新 opens url; a forced update has no 以后再说 and cannot be cancelled. */
    public void show(String version, String notes, boolean force, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version)
                .setMessage(notes)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button still closes the dialog, even when the update is forced.
                        Jump.openUrl(activity, url);
                    }
                });
        if (!force) {
            // With no listener, the button only closes the dialog.
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
