/*
 * createInitializer returns a new e2_2 built from the given context on every call; both
 * constructors do nothing, and the int argument is ignored.
 */
package app.util;

import android.content.Context;

import callbacks.Initializer;
import callbacks.InitializerFactory;

import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.firebase_messaging.zzb;

public final class ContextProviderFactory implements zzb, InitializerFactory {

    public ContextProviderFactory() {
    }

    public ContextProviderFactory(int i) {
    }

    @Override
    public final Initializer createInitializer(Context context) {
        return new e2_2(context);
    }
}
