package com.lormemex.dftb.jingdong.cjc81;

/**
 * 京豆大转盘: its sign-in is not in this version.
 */
public class JdBeanBigWheelTask extends BlankTask {
    public JdBeanBigWheelTask() {
        // This name is what 开始签到 reports as missing.
        初始化参数("京豆大转盘");
    }
}
