/* Stand-in for the ads SDK's obfuscated zzos: the ad content handed to a remote asset. */
package com.google.android.gms.internal.ads;

public class zzos {
}
