package com.lormemex.dftb.jingdong.cjc81;

/**
 * 爱淘金承诺: its sign-in is not in this version.
 */
public class AiTaoPromiseTask extends BlankTask {
    public AiTaoPromiseTask() {
        // 开始签到 reports this name as having no task.
        初始化参数("爱淘金承诺");
    }
}
