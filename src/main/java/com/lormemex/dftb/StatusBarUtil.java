package com.lormemex.dftb;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * Lets the screen draw under a transparent status bar; the given spacer views take the status
 * bar's height.
 */
public class StatusBarUtil {
    /** Light status bar icons, for a dark bar. */
    public static void applyImmersive(Activity activity, View[] spacers) {
        apply(activity, spacers, 0);
    }

    /** Dark status bar icons, for a light bar. */
    public static void applyImmersiveLight(Activity activity, View[] spacers) {
        apply(activity, spacers, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    static void apply(Activity activity, View[] spacers, int iconFlag) {
        // Without this flag, setStatusBarColor has no effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content run under the status bar; LAYOUT_STABLE keeps the insets
        // steady while bars hide and show.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | iconFlag);
        // The height comes from the system dimen; when it is not found, the spacers get 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        for (View spacer : spacers) {
            // Each spacer must already be in a layout, so that it has layout params.
            spacer.getLayoutParams().height = height;
            spacer.requestLayout();
        }
    }
}
