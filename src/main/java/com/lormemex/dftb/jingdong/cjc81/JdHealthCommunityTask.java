package com.lormemex.dftb.jingdong.cjc81;

/**
 * 东东健康社区: its sign-in is not in this version.
 */
public class JdHealthCommunityTask extends BlankTask {
    public JdHealthCommunityTask() {
        // 开始签到 reports this name as having no task.
        初始化参数("东东健康社区");
    }
}
