package com.lormemex.zsq.duihua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks where a photo to upload comes from: the gallery, the picker or the camera.
 */
public class PhotoSourceDialog {
    public interface Listener {
        void onGallery();

        void onPickImage();

        void onCamera();

        void onCancel();
    }

    /**
     * The constructor shows the dialog at once, and the object holds nothing.
     */
    public PhotoSourceDialog(Activity activity, final Listener listener) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"相册", "选择图片", "拍照"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The indexes follow the order of the item texts, so reordering those
                        // texts needs a matching change here.
                        if (which == 0) {
                            listener.onGallery();
                        } else if (which == 1) {
                            listener.onPickImage();
                        } else {
                            // Any other index goes to the camera.
                            listener.onCamera();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // This runs only on back or an outside tap; choosing an item closes the
                        // dialog without calling it.
                        listener.onCancel();
                    }
                })
                .show();
    }
}
