package com.lormemex.dftb.jingdong.cjc81;

import com.lormemex.dftb.jingdong.okjdfx;

/**
 * Adds nothing to okjdfx; it is only a distinct type.
 */
public class okjdfxrw5 extends okjdfx {
}
