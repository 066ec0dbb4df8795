package com.lormemex.dftb;

import android.content.Context;

import java.io.File;

/**
 * The folder that images to share are saved in.
 */
public class ShareDir {
    public static File get(Context context) {
        File dir = new File(context.getCacheDir(), "fenxiang");
        // Creates the folder and its parents when missing; an existing one is left as is.
        dir.mkdirs();
        return dir;
    }
}
