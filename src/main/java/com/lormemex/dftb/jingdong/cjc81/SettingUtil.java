package com.lormemex.dftb.jingdong.cjc81;

import android.content.Context;

/**
 * The app's settings store: one SharedPreferences file per name, text values by key.
 */
public class SettingUtil {
    public static String 读取设置1(Context context, String file, String key, String def) {
        // def comes back when the key was never saved.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void 保存设置1(Context context, String file, String key, String value) {
        // commit writes at once and waits, so a read right after sees the value.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
