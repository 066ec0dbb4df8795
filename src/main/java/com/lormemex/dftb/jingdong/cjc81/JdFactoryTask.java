package com.lormemex.dftb.jingdong.cjc81;

/**
 * 东东工厂: its sign-in is not in this version.
 */
public class JdFactoryTask extends BlankTask {
    public JdFactoryTask() {
        // 开始签到 reports this name as having no task.
        初始化参数("东东工厂");
    }
}
