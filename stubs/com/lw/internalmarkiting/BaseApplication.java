// Stand-in for the maker's marketing library (com.lw.internalmarkiting), which no registry serves:
// the application base class. It only reads the app's logging switch.
package com.lw.internalmarkiting;

import android.app.Application;
import android.util.Log;

public abstract class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        if (isLoggingEnabled()) {
            Log.d("BaseApplication", "started " + getPackageName());
        }
    }

    protected abstract boolean isLoggingEnabled();
}
