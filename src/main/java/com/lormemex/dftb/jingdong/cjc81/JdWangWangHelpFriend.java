package com.lormemex.dftb.jingdong.cjc81;

/**
 * 京东汪汪·帮好友喂养: its sign-in is not in this version.
 */
public class JdWangWangHelpFriend extends BlankTask {
    public JdWangWangHelpFriend() {
        // 开始签到 reports this name as having no task.
        初始化参数("京东汪汪·帮好友喂养");
    }
}
