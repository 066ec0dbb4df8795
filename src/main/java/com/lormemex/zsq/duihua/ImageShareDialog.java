package com.lormemex.zsq.duihua;

import android.app.Activity;

import java.util.List;

/**
 * Shares images.
 */
public class ImageShareDialog {
    public boolean showCaption = true;
    public boolean shareDirectly = false;

    public ImageShareDialog(Activity activity) {
    }

    public void show(List<String> images, String description, String components, Object extra) {
    }
}
