/* Stand-in for the ads SDK's obfuscated e2_2: an initializer bound to a context; it has nothing to set up here. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import callbacks.Initializer;
import commands.Command;

public class e2_2 implements Initializer {
    public final Context context;

    public e2_2(Context context) {
        this.context = context;
    }

    @Override
    public void initialize(Command command) {
    }
}
