package com.lormemex.dftb.jingdong;

import android.content.Context;

import com.lormemex.dftb.jingdong.cjc81.Okjdqdcjz;

/**
 * The user agent of the Jingxi (京喜) app, which Jingxi pages look for.
 */
public class JingxiAgent {
    public static String getUserAgent(Context context) {
        // The prefix goes before the agent string that Okjdqdcjz builds.
        return "jdpingou;android; " + Okjdqdcjz.getUserAgent(context);
    }
}
