package com.lormemex.dftb.jingdong.cjc81;

/**
 * 京东农场: its sign-in is not in this version.
 */
public class JdFarmTask extends BlankTask {
    public JdFarmTask() {
        // This name is what 开始签到 reports as missing.
        初始化参数("京东农场");
    }
}
