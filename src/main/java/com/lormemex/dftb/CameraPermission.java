package com.lormemex.dftb;

import android.Manifest;
import android.app.Activity;

/**
 * The camera, for taking a photo to upload.
 */
public class CameraPermission extends PermissionHelper {
    public CameraPermission(Activity activity) {
        // A one-item set, so isGranted answers for the camera alone.
        super(activity, new String[]{Manifest.permission.CAMERA});
    }
}
