/* Stand-in for the ads SDK's obfuscated zzabh: an ad loader: n is its lock and l the listener that receives responses. */
package com.google.android.gms.internal.ads;

public class zzabh {
    public final Object n = new Object();
    public Listener l;

    public interface Listener {
        void S3(zzajh response);
    }
}
