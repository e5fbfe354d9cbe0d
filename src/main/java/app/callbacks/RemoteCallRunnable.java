/*
 * Calls K4 on the map entry stored under assetName in owner.n.D, passing the asset's C field cast
 * to zzos. A RemoteException from that call is logged instead of propagated.
 */
package app.callbacks;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.zzbc;
import com.google.android.gms.internal.ads.zzajh;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzos;

public final class RemoteCallRunnable implements Runnable {
    public final zzbc owner;
    public final String assetName;
    public final zzajh asset;

    @Override
    public final void run() {
        try {
            // assetName must be a key in D; when it is absent, getOrDefault returns null and the
            // K4 call throws a NullPointerException.
            owner.n.D.getOrDefault(assetName, null).K4((zzos) asset.C);
        } catch (RemoteException e) {
            zzane.g("#007 Could not call remote method.", e);
        }
    }

    public RemoteCallRunnable(zzbc owner, String assetName, zzajh asset) {
        this.owner = owner;
        this.assetName = assetName;
        this.asset = asset;
    }
}
