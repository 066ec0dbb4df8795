package com.lormemex.dftb.jingdong.cj;

/**
 * A JD activity window, handed out by the catalogue's get京东窗口(name).
 */
public class OkcjActivity {
}
