package com.lormemex.dftb;

import android.os.Bundle;

/**
 * The version screen: shows the data its Intent carries.
 */
public class Banben extends okActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate, so the content view is set on a created Activity.
        showIntentData();
    }
}
