/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, passing each changed value
 * straight to it.
 */
package app.order.listeners;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class FunctionObserver<T> implements Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    public final int kind;
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(int kind, kotlin.jvm.functions.Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(T value) {
        function.invoke(value);
    }

    /**
     * Two adapters are equal when they wrap equal functions, so removing an observer with a fresh
     * adapter around the same function still matches; hashCode follows the same function to stay
     * consistent.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter
                && Objects.equals(function, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return function;
    }
}
