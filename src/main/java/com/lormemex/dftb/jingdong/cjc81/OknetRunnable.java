package com.lormemex.dftb.jingdong.cjc81;

import com.lormemex.zsq.net.Oknet;

/**
 * Base for runnables that need an Oknet. Subclasses reach it through mOknet.
 */
public abstract class OknetRunnable implements Runnable {
    public Oknet mOknet;

    public OknetRunnable(Oknet oknet) {
        mOknet = oknet;

    }
}
