package com.lormemex.dftb.jingdong.cjc81;

/**
 * 批量抢宠汪汪京豆: its sign-in is not in this version.
 */
public class BatchAdoptWangWangBeanTask extends BlankTask {
    public BatchAdoptWangWangBeanTask() {
        // This name is what 开始签到 reports as missing.
        初始化参数("批量抢宠汪汪京豆");
    }
}
