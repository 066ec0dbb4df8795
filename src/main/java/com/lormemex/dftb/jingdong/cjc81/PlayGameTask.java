package com.lormemex.dftb.jingdong.cjc81;

/**
 * A JD game activity, named by its code and page. Its sign-in is not in this version.
 */
public class PlayGameTask extends BlankTask {
    public String code;
    public String url;
    public String type = "";

    /**
     * Names the task through BlankTask, then keeps code and url.
     */
    public PlayGameTask 初始化参数(String name, String code, String url) {
        初始化参数(name);
        this.code = code;
        this.url = url;
        return this;
    }

    public PlayGameTask 初始化参数(String name, String code, String url, String type) {
        // Set here because the three-argument form leaves type alone.
        this.type = type;
        return 初始化参数(name, code, url);
    }
}
