package com.lormemex.dftb.zhuli;

import android.app.Activity;

/**
 * Calendar reminders.
 */
public class CalendarUtil {
    public static boolean addEvent(Activity activity, String title, String url, long begin, long duration) {
        return false;
    }
}
