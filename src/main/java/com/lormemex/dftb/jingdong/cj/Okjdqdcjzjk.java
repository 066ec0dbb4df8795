package com.lormemex.dftb.jingdong.cj;

import com.lormemex.dftb.jingdong.okjdfx;

import java.util.List;

/**
 * The catalogue of JD sign-in tasks.
 */
public interface Okjdqdcjzjk {
    void 初始化();

    List<String> get可签到列表();

    List<String> get可签到列表类();

    okjdfx get京东分享();

    /**
     * Hands out the task for the given name; Okjdqdcjqdjk describes its use.
     */
    Okjdqdcjqdjk get京东任务(String name);
}
