package com.lormemex.dftb.jingdong.cjc81;

/**
 * 东东小窝: its sign-in is not in this version.
 */
public class JdLittleWindowTask extends BlankTask {
    public JdLittleWindowTask() {
        // This name is what 开始签到 reports as missing.
        初始化参数("东东小窝");
    }
}
