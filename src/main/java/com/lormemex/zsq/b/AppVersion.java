package com.lormemex.zsq.b;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lormemex.dftb.jingdong.cjc81.Okjdqdcjz2;

public class AppVersion {
    /** The package's version name and version code, or two empty texts when it is not installed. */
    public static String[] getVersionInfo(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // versionName may be null when the package sets none.
            return new String[]{info.versionName, String.valueOf(info.versionCode)};
        } catch (Exception e) {
            // A package that is not installed lands here and gives two empty texts.
            e.printStackTrace();
            return new String[]{"", ""};
        }
    }

    /** The package's version code, or 0 when it is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        return Okjdqdcjz2.取应用版本2(context, packageName);
    }
}
