package com.lormemex.dftb.jingdong.cjc81;

/**
 * 签到领金贴: its sign-in is not in this version.
 */
public class SignGoldStickerTask extends BlankTask {
    public SignGoldStickerTask() {
        // This name is what 开始签到 reports as missing.
        初始化参数("签到领金贴");
    }
}
