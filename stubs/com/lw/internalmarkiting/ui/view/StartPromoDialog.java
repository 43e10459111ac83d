// Stand-in for the maker's marketing library (com.lw.internalmarkiting), which no registry serves:
// its start-up promotion of other apps is not rebuilt, so nothing is shown.
package com.lw.internalmarkiting.ui.view;

import android.app.Activity;

public class StartPromoDialog {
    public static void show(Activity activity) {
    }
}
