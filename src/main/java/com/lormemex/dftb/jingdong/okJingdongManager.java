package com.lormemex.dftb.jingdong;

import com.lormemex.dftb.jingdong.cjc81.SettingUtil;
import com.lormemex.zsqdlb.toos.TimeUtil;
import com.lzy.okgo.OkGo;

/**
 * What the JD sign-in tasks remember: the JD cookie, and per pid and key the day it was last
 * claimed.
 */
public class okJingdongManager {
    public static void updateCookie(String cookie) {
        // Kept as text under the key cookie in the jingdong settings file.
        SettingUtil.保存设置1(OkGo.getInstance().getContext(), "jingdong", "cookie", cookie);
    }

    public static boolean get今天已领取(String pid, String key) {
        // The key joins pid and key with '|', so pid 123 and key sign give 123|sign. True only if
        // today's date was stored.
        return SettingUtil.读取设置1(OkGo.getInstance().getContext(), "jingdong", pid + "|" + key, "").equals(TimeUtil.getDate(""));
    }

    public static void set今天已领取(String pid, String key) {
        // Stores today's date, so the mark lapses once the date changes.
        SettingUtil.保存设置1(OkGo.getInstance().getContext(), "jingdong", pid + "|" + key, TimeUtil.getDate(""));
    }
}
