package com.lormemex.dftb;

import android.os.Bundle;

/**
 * A JD item's detail: shows the data its Intent carries.
 */
public class okxiangqingjd extends okActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate, since it sets the content view.
        showIntentData();
    }
}
