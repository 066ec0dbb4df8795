package com.lormemex.dftb.jingdong.cjc81;

/**
 * 疯狂JOY: its sign-in is not in this version.
 */
public class CrazyJoyTask extends BlankTask {
    public CrazyJoyTask() {
        // 开始签到 reports this name as having no task.
        初始化参数("疯狂JOY");
    }
}
