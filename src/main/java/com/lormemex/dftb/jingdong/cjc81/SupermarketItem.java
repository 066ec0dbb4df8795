package com.lormemex.dftb.jingdong.cjc81;

/**
 * One supermarket sign-in page: its name and its activity URL.
 */
public class SupermarketItem {
    public String 名称;
    public String url;

    /**
     * Both values are kept as given; neither is checked.
     */
    public SupermarketItem(String 名称, String url) {
        this.名称 = 名称;
        this.url = url;
    }
}
