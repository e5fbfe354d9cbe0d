/*
 * A shared zero-argument Kotlin function object whose invoke only returns Unit; INSTANCE lets
 * callers reuse one copy.
 */
package app.callbacks;

/**
 * Default completion hook for CallbackRegistry; does nothing.
 */
public final class NoOpCompleteAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpCompleteAction INSTANCE = new NoOpCompleteAction();

    public NoOpCompleteAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
