package com.lormemex.zsq.duihua;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.sdf.zhuapp.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares images: straight to one of the listed app screens (shareDirectly), or through the
 * system chooser; with showCaption the description goes along as text.
 */
public class ImageShareDialog {
    /**
     * By default the description goes along, and the system chooser is used.
     */
    public boolean showCaption = true;
    public boolean shareDirectly = false;
    Activity activity;

    public ImageShareDialog(Activity activity) {
        this.activity = activity;
    }

    /** images: paths of image files; extra is not used. */
    public void show(List<String> images, String description, String components, Object extra) {
        // A null intent means a toast has already been shown, so nothing more is done.
        final Intent intent = intent(activity, images, showCaption ? description : null);
        if (intent == null) {
            return;
        }
        if (shareDirectly) {
            // the list of TextShareDialog; its action button opens the system chooser
            final TextShareDialog list = new TextShareDialog(activity);
            // The button's copy action from TextShareDialog is not set here; this listener is its
            // only one.
            list.actionButton.setText("更多");
            list.actionButton.setVisibility(View.VISIBLE);
            list.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list closes before the chooser opens, so it does not stay behind.
                    list.close();
                    activity.startActivity(Intent.createChooser(intent, "分享到"));
                }
            });
            // With a null message, the list shows no text above its entries.
            list.showList(null, intent, components);
        } else {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        }
    }

    /**
     * A send intent with the images (none: null or empty) and the text (none: null or empty).
     * Each image file is added to the MediaStore (insertImage stores a JPEG copy in the gallery),
     * whose content URI other apps may read: a file:// URI is refused since Android 7. Null, after
     * a toast, when an image cannot be added.
     */
    public static Intent intent(Activity activity, List<String> images, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (images == null || images.isEmpty()) {
            intent.setType("text/plain");
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : images) {
                String uri = null;
                try {
                    // decodeFile gives null for a file that is missing or not an image, and the
                    // share is then abandoned.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        // Each call adds a new gallery entry, even for a file shared before.
                        uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, new File(path).getName(), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // One failed image abandons the whole share, and images already added stay in the
                // gallery.
                if (uri == null) {
                    SystemUtil.弹出提示(activity, "图片分享失败");
                    return null;
                }
                uris.add(Uri.parse(uri));
            }
            intent.setType("image/*");
            // One image keeps ACTION_SEND with a single URI, while several need
            // ACTION_SEND_MULTIPLE with a URI list.
            if (uris.size() == 1) {
                intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            } else {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
        }
        if (text != null && text.length() > 0) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return intent;
    }
}
