/* Stand-in for the ads SDK's obfuscated zzajh: an ad response; C is its content. */
package com.google.android.gms.internal.ads;

public class zzajh {
    public Object C;
}
