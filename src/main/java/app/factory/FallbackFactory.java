/*
 * Supplies a FallbackInitializer for a given context and holds two static helpers. One runs a
 * handler for an undelivered element and folds any failure into an UndeliveredElementException.
 * The other turns a font style code into a name.
 */
package app.factory;

import android.content.Context;

import callbacks.Initializer;
import callbacks.InitializerFactory;

import kotlin.ExceptionsKt;

import fallback.FallbackInitializer;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.UndeliveredElementException;

public class FallbackFactory implements InitializerFactory {

    @Override
    public Initializer createInitializer(Context context) {
        return new FallbackInitializer(context);
    }

    public boolean isAvailable() {
        throw null;
    }

    /**
     * If the handler throws and no exception was passed in, or the passed one already has that
     * throwable as its cause, a new exception wrapping the throwable is returned. Otherwise the
     * throwable is added as suppressed to the passed exception, which is returned. Without a
     * failure, the passed value, possibly null, comes back unchanged.
     */
    public static final UndeliveredElementException callOnUndeliveredElement(Function1 onUndelivered, Object element, UndeliveredElementException undeliveredElementException) {
        try {
            onUndelivered.invoke(element);
        } catch (Throwable throwable) {
            if (undeliveredElementException == null || undeliveredElementException.getCause() == throwable) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, throwable);
            }
            ExceptionsKt.addSuppressed(undeliveredElementException, throwable);
        }
        return undeliveredElementException;
    }

    /**
     * A code of 0 gives "Normal", 1 gives "Italic", and any other value gives "Invalid".
     */
    public static String fontStyleName(int i) {
        boolean isItalic = false;
        boolean isNormal = i == 0;
        if (isNormal) {
            return "Normal";
        }
        if (i == 1) {
            isItalic = true;
        }
        return isItalic ? "Italic" : "Invalid";
    }
}
