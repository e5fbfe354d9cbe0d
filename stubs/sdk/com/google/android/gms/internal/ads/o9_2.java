/* Stand-in for the ads SDK's obfuscated o9_2: a transform over the shared state; the two arrays are its input and output. */
package com.google.android.gms.internal.ads;

public interface o9_2 {
    void g(byte[] input, byte[] output);
}
