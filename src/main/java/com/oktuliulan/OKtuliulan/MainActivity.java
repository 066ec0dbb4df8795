package com.oktuliulan.OKtuliulan;

import android.os.Bundle;

import com.lormemex.dftb.okActivity;

/**
 * The image viewer: shows the data its Intent carries (the images and the one to show first).
 */
public class MainActivity extends okActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showIntentData();
    }
}
