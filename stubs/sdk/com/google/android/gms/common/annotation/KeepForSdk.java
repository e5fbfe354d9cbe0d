/* Stand-in for the play-services marker on members that SDKs keep. */
package com.google.android.gms.common.annotation;

public @interface KeepForSdk {
}
