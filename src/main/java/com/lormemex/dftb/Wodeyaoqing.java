package com.lormemex.dftb;

import android.os.Bundle;

/**
 * Invitations: shows the data its Intent carries.
 */
public class Wodeyaoqing extends okActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate, since the content view is set here.
        showIntentData();
    }
}
