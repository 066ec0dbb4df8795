package com.lormemex.dftb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The app's base screen.
 */
public class okActivity extends Activity {
    /** Shows what this screen's Intent carries: its data and each extra. */
    protected void showIntentData() {
        StringBuilder text = new StringBuilder();
        if (getIntent().getData() != null) {
            // The full URI text, printed before the extras.
            text.append(getIntent().getDataString()).append('\n');
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // The order follows the Bundle's key set, which is not defined; each value prints
                // through its toString.
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        // Replaces whatever content view the screen had before.
        setContentView(view);
    }
}
