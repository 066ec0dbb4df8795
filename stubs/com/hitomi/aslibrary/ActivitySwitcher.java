/*
 * Stand-in for ActivitySwitcher (com.hitomi.aslibrary), a UI library in a copy the app's maker
 * changed, which is not served: the switcher is never showing here.
 */
package com.hitomi.aslibrary;

public class ActivitySwitcher {
    private static final ActivitySwitcher INSTANCE = new ActivitySwitcher();

    public static ActivitySwitcher getInstance() {
        return INSTANCE;
    }

    public boolean get是否显示中() {
        return false;
    }
}
