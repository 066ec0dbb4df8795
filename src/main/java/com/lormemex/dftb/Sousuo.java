package com.lormemex.dftb;

import android.os.Bundle;

/**
 * Search: shows the data its Intent carries.
 */
public class Sousuo extends okActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate, since the content view is set here.
        showIntentData();
    }
}
