package com.lormemex.dftb;

import android.Manifest;
import android.app.Activity;

/**
 * The permissions a web page may ask for: camera and microphone.
 */
public class WebPermission extends PermissionHelper {
    public WebPermission(Activity activity) {
        // Granted only when camera and microphone both are; one alone counts as denied.
        super(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
    }
}
