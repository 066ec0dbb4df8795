package com.lormemex.dftb.jingdong.cjc81;

/**
 * 金榜创造营: its sign-in is not in this version.
 */
public class GoldRankCampTask extends BlankTask {
    public GoldRankCampTask() {
        // 开始签到 reports this name as having no task.
        初始化参数("金榜创造营");
    }
}
