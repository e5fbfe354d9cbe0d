/* Stand-in for the messaging SDK's obfuscated marker zzb. */
package com.google.android.gms.internal.firebase_messaging;

public interface zzb {
}
