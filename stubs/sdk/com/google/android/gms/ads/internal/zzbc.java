/* Stand-in for the ads SDK's obfuscated zzbc: the native ad manager: n holds the custom assets by name in D. */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;
import androidx.collection.SimpleArrayMap;
import com.google.android.gms.internal.ads.zzos;

public class zzbc {
    public final Holder n = new Holder();

    public static class Holder {
        public final SimpleArrayMap<String, Asset> D = new SimpleArrayMap<>();
    }

    public interface Asset {
        void K4(zzos content) throws RemoteException;
    }
}
