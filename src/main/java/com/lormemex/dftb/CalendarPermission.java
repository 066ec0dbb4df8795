package com.lormemex.dftb;

import android.Manifest;
import android.app.Activity;

/**
 * Reading and writing the calendar, for reminders.
 */
public class CalendarPermission extends PermissionHelper {
    public CalendarPermission(Activity activity) {
        // Both must be granted; isGranted is false while either one is missing.
        super(activity, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
    }
}
