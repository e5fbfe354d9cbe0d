/*
 * Declares two no-argument callbacks, onShow and onHide, each marked KeepForSdk.
 */
package app.listeners;

import com.google.android.gms.common.annotation.KeepForSdk;

public interface LifecycleListener {
    @KeepForSdk
    void onShow();

    @KeepForSdk
    void onHide();
}
