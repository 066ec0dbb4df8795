package com.lormemex.dftb.jingdong.cjc81;

/**
 * 京东炸年兽: its sign-in is not in this version.
 */
public class JdZhaNianShou extends BlankTask {
    public JdZhaNianShou() {
        // This name is what 开始签到 reports as missing.
        初始化参数("京东炸年兽");
    }
}
