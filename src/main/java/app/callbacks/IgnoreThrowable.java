/*
 * Provides a one-argument Kotlin function that ignores its argument and returns Unit.
 * CallbackRegistry uses the shared INSTANCE as its default error hook.
 */
package app.callbacks;

public final class IgnoreThrowable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreThrowable INSTANCE = new IgnoreThrowable();

    public IgnoreThrowable() {
        super(1);
    }

    @Override
    public final Object invoke(Object throwable) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
