package com.lormemex.dftb.jingdong.cjc81;

/**
 * A JD super brand day, named by its items, codes and page. Its sign-in is not in this version.
 */
public class SuperBrandDayTask extends BlankTask {
    public String[] skus;
    public String[] codes;
    public String url;

    public SuperBrandDayTask 初始化参数(String name, String[] skus, String code1, String code2, String code3, String url) {
        初始化参数(name);
        this.skus = skus;
        // Always three entries in argument order: code1 at 0, code3 at 2.
        this.codes = new String[]{code1, code2, code3};
        this.url = url;
        return this;
    }
}
