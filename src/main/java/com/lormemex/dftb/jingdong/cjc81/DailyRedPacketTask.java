package com.lormemex.dftb.jingdong.cjc81;

/**
 * 天天领红包: its sign-in is not in this version.
 */
public class DailyRedPacketTask extends BlankTask {
    public DailyRedPacketTask() {
        // This name is what 开始签到 reports as missing.
        初始化参数("天天领红包");
    }
}
