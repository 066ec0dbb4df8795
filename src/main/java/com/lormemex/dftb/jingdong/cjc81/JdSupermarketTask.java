package com.lormemex.dftb.jingdong.cjc81;

/**
 * 东东超市: its sign-in is not in this version.
 */
public class JdSupermarketTask extends BlankTask {
    public JdSupermarketTask() {
        // 开始签到 reports this name as having no task.
        初始化参数("东东超市");
    }
}
