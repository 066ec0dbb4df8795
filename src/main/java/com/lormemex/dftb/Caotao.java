package com.lormemex.dftb;

import android.os.Bundle;

/**
 * The screen for the app's own dftb links: shows the data its Intent carries.
 */
public class Caotao extends okActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, since it sets the screen's content view.
        showIntentData();
    }
}
