package app.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a `(T?) -> Unit` callback as a lifecycle `Observer`. Equality and hash code follow the
 * wrapped function, so two wrappers of the same callback are equal.
 *
 * @param function (T?) -> Unit callback invoked when the observed `LiveData` changes.
 *
 * @see Function1
 */
public final class CallbackObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public CallbackObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean matches = true;
        // This accepts any object that is both an Observer and a FunctionAdapter, not just this
        // class, and compares only the wrapped delegates.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            matches = false;
        }
        if (matches) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses the delegate, consistent with equals.
        return this.function.hashCode();
    }
}
