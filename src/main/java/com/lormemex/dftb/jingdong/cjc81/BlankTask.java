package com.lormemex.dftb.jingdong.cjc81;

import android.content.Context;

import com.lormemex.dftb.jingdong.cj.Okjdqdcjqdjk;
import com.lormemex.dftb.jingdong.cj.OnOkjdqdcjqdjk;

/**
 * The task for a name that has no sign-in on offer here: it says so and is done.
 */
public class BlankTask implements Okjdqdcjqdjk {
    public String 名称 = "";
    public OnOkjdqdcjqdjk mOn京东手机签到;

    /**
     * Returns this, so a task can be named as it is built.
     */
    public BlankTask 初始化参数(String name) {
        名称 = name;
        return this;
    }

    @Override
    public void okjdfx(Context mContext, String nicknameTxt, String avatarTxt, String beanTxt,
                       String cookieTxt, String zhanghutxt, String pidtxt, OnOkjdqdcjqdjk listener) {
        // Only the listener is kept; the user's data is not needed.
        mOn京东手机签到 = listener;
    }

    @Override
    public void set空闲(boolean idle) {
    }

    @Override
    public void 开始签到() {
        // Reports and finishes at once; okjdfx must have run first to set the listener.
        mOn京东手机签到.输出("暂无此任务：" + 名称);
        mOn京东手机签到.完毕();
    }
}
