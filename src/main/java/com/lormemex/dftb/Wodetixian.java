package com.lormemex.dftb;

import android.os.Bundle;

/**
 * Withdrawal: shows the data its Intent carries.
 */
public class Wodetixian extends okActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, since it sets the content view.
        showIntentData();
    }
}
