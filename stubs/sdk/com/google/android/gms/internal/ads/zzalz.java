/* Stand-in for the ads SDK's obfuscated zzalz: a reader that turns a stream into a value. */
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public interface zzalz {
    Object a(InputStream in);
}
