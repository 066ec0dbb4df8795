package com.lormemex.dftb;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The loading dialog.
 */
public class Shouwang {
    Dialog dialog;
    TextView text;

    public Shouwang(Context context) {
        text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(60, 40, 60, 40);
        dialog = new Dialog(context);
        dialog.setContentView(text);
    }

    /**
     * May be called while the dialog is up; the text updates in place.
     */
    public void setLoadingText(String loadingText) {
        text.setText(loadingText);
    }

    public void show() {
        // A second show() while the dialog is up is ignored.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
