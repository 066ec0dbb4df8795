package com.lormemex.dftb.jingdong.cj;

import android.content.Context;

/**
 * One JD sign-in task. The host hands it the user's data and itself as listener, then calls
 * 开始签到().
 */
public interface Okjdqdcjqdjk {
    /**
     * Must run before 开始签到, which reports through the listener kept here.
     */
    void okjdfx(Context mContext, String nicknameTxt, String avatarTxt, String beanTxt,
                String cookieTxt, String zhanghutxt, String pidtxt, OnOkjdqdcjqdjk listener);

    void set空闲(boolean idle);

    void 开始签到();
}
