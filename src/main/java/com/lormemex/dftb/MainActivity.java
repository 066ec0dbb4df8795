package com.lormemex.dftb;

import android.os.Bundle;

/**
 * The main screen: shows the data its Intent carries.
 */
public class MainActivity extends okActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate; the content view goes onto a created Activity.
        showIntentData();
    }
}
