package com.lormemex.dftb;

import android.os.Bundle;

/**
 * The share poster of an item: shows the data its Intent carries.
 */
public class Shengcheng extends okActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate, since it sets the content view.
        showIntentData();
    }
}
