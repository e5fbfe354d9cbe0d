/*
 * Creates an initializer for a context, choosing the class by the type given at construction: 0
 * gives an ActiveViewSender, and any other value gives a ContextInitializer.
 */
package app.factory;

import android.content.Context;

import app.ads.ActiveViewSender;

import callbacks.Initializer;
import callbacks.InitializerFactory;

import initializers.ContextInitializer;

public final class ViewFactory implements InitializerFactory {
    /**
     * Fixed per instance, so one factory always produces the same kind of initializer.
     */
    public final int type;
    public ViewFactory(int type) {
        this.type = type;
    }

    @Override
    public final Initializer createInitializer(Context context) {
        switch (type) {
            case 0:
                return new ActiveViewSender(context);
            default:
                return new ContextInitializer(context);
        }
    }
}
