/* Stand-in for the ads SDK's obfuscated m_2: the response reader handed to StateAdapter; it reads a stream through zzalz. */
package com.google.android.gms.internal.ads;

public abstract class m_2 implements zzalz {
}
