/*
 * Wraps a Kotlin Function1 as a LiveData Observer and forwards each value to it. Equality and hash
 * code follow the wrapped function, so two adapters around the same function are equal.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverFunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override // internal.FunctionBase
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter, even of another class, is
        // compared by its delegate function alone.
        boolean returnResult = (other instanceof Observer) && (other instanceof FunctionAdapter);
        if (returnResult) {
            return Objects.equals(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.function.hashCode();
    }
}
