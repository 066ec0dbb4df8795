package com.okdfg.Wxpzt;

import android.content.Context;

import java.io.File;

/**
 * Started by a page whose URL carries okdfqkhc (清空缓存, clear the cache): empties the app's cache.
 */
public class Bootstrap {
    public static void start(Context context) {
        delete(context.getCacheDir());
    }

    static void delete(File file) {
        // listFiles gives null for a file or on an error, and then there is nothing to descend
        // into.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first, so each directory is empty when its delete runs. The
                // cache directory itself is kept.
                delete(child);
                child.delete();
            }
        }
    }
}
