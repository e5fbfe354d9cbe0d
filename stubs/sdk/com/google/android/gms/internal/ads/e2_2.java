/* Stand-in for the ads SDK's obfuscated e2_2: an initializer bound to a context, like ContextInitializer; it has nothing to set up here. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import initializers.ContextInitializer;

public class e2_2 extends ContextInitializer {
    public e2_2(Context context) {
        super(context);
    }
}
