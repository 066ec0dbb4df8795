package com.lormemex.dftb.jingdong.cjc81;

/**
 * 京东汪汪: its sign-in is not in this version.
 */
public class JdWangWang extends BlankTask {
    public JdWangWang() {
        // This name is what 开始签到 reports as missing.
        初始化参数("京东汪汪");
    }
}
