package com.lormemex.zsqdlb.toos;

import com.lormemex.dftb.jingdong.cjc81.SettingUtil;
import com.sdf.zhuapp.AppContext;

/**
 * The app's settings store, read without a Context at hand.
 */
public class Prefs {
    public static String getString(String file, String key, String def) {
        // This goes through AppContext, so it works only once the app has handed OkGo its context.
        return SettingUtil.读取设置1(AppContext.get(), file, key, def);
    }
}
