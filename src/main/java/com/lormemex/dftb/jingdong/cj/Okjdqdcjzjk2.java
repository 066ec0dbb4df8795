package com.lormemex.dftb.jingdong.cj;

import java.util.List;

/**
 * The catalogue of JD sign-in tasks and activity windows.
 */
public interface Okjdqdcjzjk2 extends Okjdqdcjzjk {
    /**
     * Adds activity windows to the tasks the parent catalogue hands out.
     */
    OkcjActivity get京东窗口(String name);

    List<String> get可签到京东窗口();
}
