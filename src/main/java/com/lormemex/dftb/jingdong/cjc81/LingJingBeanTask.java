package com.lormemex.dftb.jingdong.cjc81;

/**
 * 领京豆: its sign-in is not in this version.
 */
public class LingJingBeanTask extends BlankTask {
    public LingJingBeanTask() {
        // 开始签到 reports this name as having no task.
        初始化参数("领京豆");
    }
}
