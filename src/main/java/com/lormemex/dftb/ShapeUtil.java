package com.lormemex.dftb;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds GradientDrawable shapes in code.
 */
public class ShapeUtil {
    /** A rectangle with round corners, filled with fillColor; a border of strokeColor where strokeWidth > 0. */
    public static Drawable createRoundRect(int radius, int fillColor, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        // radius and strokeWidth are in pixels, not dp; the caller converts.
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
