package com.lormemex.dftb.jingdong.cjc81;

/**
 * 京东手机端双签: its sign-in is not in this version.
 */
public class JdMobileDoubleSignTask extends BlankTask {
    public JdMobileDoubleSignTask() {
        // 开始签到 reports this name as having no task.
        初始化参数("京东手机端双签");
    }
}
