/*
 * Runs one of three deferred actions, chosen by mode, casting target and payload to the types that
 * mode needs. Mode 0 clears the d flag on the zzbl target. It then unwraps a weakly held zza and
 * either passes it the stored request or, when V5 rejects that request, logs and hands the request
 * to m.a with 60000L. Mode 1 forwards the payload to l.S3 while holding the target's n lock. Any
 * other mode, which the two-argument constructor always produces, gives the adapter to the holder
 * owner's f.a and then destroys it.
 */
package app.callbacks;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzbl;
import com.google.android.gms.internal.ads.zzabh;
import com.google.android.gms.internal.ads.zzajh;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzjj;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvw;

import app.adapter.AdRequestHolder;

import java.lang.ref.WeakReference;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                zzbl refresher = (zzbl) target;
                refresher.d = false;
                // The payload must be a WeakReference; if its referent is gone, get returns null
                // and mode 0 ends after clearing the flag.
                zza ad = (zza) ((WeakReference) payload).get();
                if (ad != null) {
                    zzjj request = refresher.c;
                    if (ad.V5(request)) {
                        ad.X4(request);
                    } else {
                        zzane.h("Ad is not visible. Not refreshing ad.");
                        ad.m.a(request, 60000L);
                    }
                }

                return;
            case 1:
                // Locking on n means this S3 call cannot overlap other code that synchronizes on
                // the same object.
                synchronized (((zzabh) target).n) {
                    ((zzabh) target).l.S3((zzajh) payload);
                    return;
                }
            default:
                AdRequestHolder holder = (AdRequestHolder) payload;
                zzuu adapter = (zzuu) target;
                ((zzvw) holder.owner).f.a(adapter);
                // The adapter is passed to f.a before it is destroyed.
                adapter.destroy();
                return;
        }
    }

    /**
     * Fixes mode at 2, so run takes the default branch and needs an AdRequestHolder whose owner is
     * a zzvw.
     */
    public DispatchRunnable(AdRequestHolder holder, zzuu adapter) {
        mode = 2;
        payload = holder;
        target = adapter;
    }
}
