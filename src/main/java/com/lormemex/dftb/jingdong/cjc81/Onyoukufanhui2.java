package com.lormemex.dftb.jingdong.cjc81;

import com.lormemex.zsq.net.Oknet;

/**
 * Gets the reply of a request that Ok302ys performed.
 */
public interface Onyoukufanhui2 {
    /**
     * Called on the main thread, once per request, with "" on failure.
     */
    void Onfanhui(Oknet oknet);
}
