package com.lormemex.dftb.jingdong;

/**
 * A JD share task, handed out by the catalogue's get京东分享().
 */
public class okjdfx {
}
