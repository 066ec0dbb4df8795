package com.lormemex.zsqdlb.toos;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes bytes to a file on its own thread, then calls back on the main thread with the path and
 * the id it was given.
 */
public class SaveFileTask {
    public interface Callback {
        void onSaved(String path, int id);
    }

    public SaveFileTask(final String path, final byte[] data, final int id, final Callback callback) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // A path with no parent directory throws here, and the file is not written.
                    new File(path).getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(path);
                    out.write(data);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The callback runs even when writing failed, so callers must check the file
                // themselves.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSaved(path, id);
                    }
                });
            }
        }.start();
    }
}
