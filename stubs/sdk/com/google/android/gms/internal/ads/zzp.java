/* Stand-in for the ads SDK's obfuscated zzp: a network response; b is its body. */
package com.google.android.gms.internal.ads;

public class zzp {
    public byte[] b;

    public zzp(byte[] body) {
        b = body;
    }
}
