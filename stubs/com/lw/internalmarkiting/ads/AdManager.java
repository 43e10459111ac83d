// Stand-in for the maker's marketing library (com.lw.internalmarkiting), which no registry serves:
// ads are not rebuilt, so no ad is shown and the callback runs at once.
package com.lw.internalmarkiting.ads;

public class AdManager {
    public interface Callback {
        void onAdClosed();
    }

    public static void showAd(Callback callback) {
        callback.onAdClosed();
    }
}
