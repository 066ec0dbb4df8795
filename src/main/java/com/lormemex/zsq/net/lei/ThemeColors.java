package com.lormemex.zsq.net.lei;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lormemex.dftb.R;
import com.sdf.zhuapp.AppContext;

/**
 * The colours of the app's style.
 */
public class ThemeColors {
    public static int getStatusBarColor() {
        // Context.getColor(int) needs API level 23 or later.
        return AppContext.get().getColor(R.color.fenggezhuse);
    }

    public static int getTitleColor() {
        // The title colour comes from the style's second colour resource.
        return AppContext.get().getColor(R.color.fenggezhuse2);
    }

    /** A drawable of its own, so that a screen that fades its bar leaves the other screens' bars alone. */
    public static Drawable getToolbarBackground(Context context) {
        return context.getDrawable(R.drawable.x_daohangshang).mutate();
    }
}
