/*
 * Stand-in for the sign-in screen and the sign-in service behind it, which are not rebuilt here:
 * a plain screen that shows the data its Intent carries and signs nobody in.
 */
package com.lormemex.dftb;

import android.os.Bundle;

public class Denglu extends okActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showIntentData();
    }
}
