package com.lormemex.dftb.jingdong.cjc81;

/**
 * 京东手机狂欢城: its sign-in is not in this version.
 */
public class JdMobileHappyCityTask extends BlankTask {
    public JdMobileHappyCityTask() {
        // This name is what 开始签到 reports as missing.
        初始化参数("京东手机狂欢城");
    }
}
