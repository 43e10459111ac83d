/*
 * Listener interface for dismissal, enabled-state changes and integer progress updates.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.utility;

public interface Callback {
    void onDismiss();

    void onEnabledChanged(boolean enabled);

    void onProgress(int progress);
}
