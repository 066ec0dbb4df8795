package com.lormemex.zsq.b;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersion {
    /** The package's version name and version code, or two empty texts when it is not installed. */
    public static String[] getVersionInfo(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return new String[]{info.versionName, String.valueOf(info.versionCode)};
        } catch (Exception e) {
            e.printStackTrace();
            return new String[]{"", ""};
        }
    }

    public static String getVersionCode(Context context, String packageName) {
        return getVersionInfo(context, packageName)[1];
    }
}
