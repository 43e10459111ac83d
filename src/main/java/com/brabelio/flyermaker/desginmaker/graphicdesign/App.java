/*
 * Application subclass that keeps BaseApplication's startup and returns true from
 * isLoggingEnabled.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import com.lw.internalmarkiting.BaseApplication;

public class App extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected boolean isLoggingEnabled() {
        return true;
    }
}
