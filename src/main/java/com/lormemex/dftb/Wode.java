package com.lormemex.dftb;

import android.os.Bundle;

/**
 * My account: shows the data its Intent carries.
 */
public class Wode extends okActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate, since it sets the content view.
        showIntentData();
    }
}
