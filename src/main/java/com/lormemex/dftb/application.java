package com.lormemex.dftb;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class application extends Application {
    /**
     * Built on first use, then shared by every caller.
     */
    static DisplayImageOptions displayOptions;
    static int shareType;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both libraries are set up here once, before any screen uses them.
        OkGo.getInstance().init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /** Images are kept on disk too, so that a shared image is a file. */
    public static DisplayImageOptions getDisplayOptions() {
        if (displayOptions == null) {
            displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        }
        return displayOptions;
    }

    /** What is being shared, for the share screens that answer. */
    public static void setShareType(int type) {
        shareType = type;
    }

    public static boolean isHexColor(String text) {
        // Needs at least one hex digit; a leading # or 0x makes it false.
        return text.matches("[0-9a-fA-F]+");
    }
}
