/* Stand-in for the ads SDK's obfuscated zzjj: an ad request. */
package com.google.android.gms.internal.ads;

public class zzjj {
}
