/*
 * Supplies retry hooks, a throwable handler and a zero-argument retry action, each backed by a
 * static singleton that returns Unit.
 */
package app.callbacks;

/**
 * Both defaults do nothing; onRetry can be reassigned, while onErrorHandler stays the shared
 * instance.
 */
public final class RetryConfig {
    /**
     * Because the field has the concrete DismissThrowable type, callers invoke it as a Function1
     * with an Object argument, and it always returns Unit.
     */
    public final DismissThrowable onErrorHandler = DismissThrowable.INSTANCE;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onRetry = UnitActionC.INSTANCE;

    public static final class DismissThrowable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final DismissThrowable INSTANCE = new DismissThrowable();

        public DismissThrowable() {
            super(1);
        }

        @Override
        public final Object invoke(Object throwable) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            return unit;
        }
    }

    /**
     * Default for onRetry, with arity zero; it returns Unit with no side effects until a caller
     * replaces the field.
     */
    public static final class UnitActionC extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final UnitActionC INSTANCE = new UnitActionC();

        public UnitActionC() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return kotlin.Unit.INSTANCE;
        }
    }
}
