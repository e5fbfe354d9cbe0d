/*
 * Holds five replaceable hooks for a purchase flow: one per item, a start and a finish action, and
 * two throwable handlers. Each field starts as a nested singleton that returns Unit without
 * reading its argument. The fields are public and mutable, so a caller assigns only the hooks it
 * uses before they are run.
 */
package app.callbacks;

import purchase.PurchaseEntity;

/**
 * Every hook starts as a shared no-op, so callers set only the ones they need and the rest can be
 * invoked without a null check.
 */
public final class CallbackConfig {
    public kotlin.jvm.functions.Function1<? super PurchaseEntity, kotlin.Unit> onItem = ItemIgnoreLambda.INSTANCE;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onStart = UnitActionD.INSTANCE;
    /**
     * The default failure hook ignores the throwable and does no logging.
     */
    public kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onFailure = LogThrowable.INSTANCE;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onFinish = UnitActionE.INSTANCE;
    /**
     * The default error hook also ignores its argument.
     */
    public kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onError = SwallowThrowable.INSTANCE;

    /**
     * Default error hook for onError, with arity one; it returns Unit for any input, null
     * included.
     */
    public static final class SwallowThrowable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final SwallowThrowable INSTANCE = new SwallowThrowable();

        public SwallowThrowable() {
            super(1);
        }

        @Override
        public final Object invoke(Object throwable) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            return unit;
        }
    }

    /**
     * Default start hook for onStart; it takes no arguments and returns Unit.
     */
    public static final class UnitActionD extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final UnitActionD INSTANCE = new UnitActionD();

        public UnitActionD() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Singleton behind onFailure; one instance is built when the class loads and is shared by
     * every CallbackConfig.
     */
    public static final class LogThrowable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final LogThrowable INSTANCE = new LogThrowable();

        public LogThrowable() {
            super(1);
        }

        @Override
        public final Object invoke(Object throwable) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            return unit;
        }
    }

    /**
     * Default for onFinish; it behaves like UnitActionD but is a separate class, so the two
     * defaults are distinct objects.
     */
    public static final class UnitActionE extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final UnitActionE INSTANCE = new UnitActionE();

        public UnitActionE() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Default for onItem; the raw Object parameter receives the PurchaseEntity and is discarded.
     */
    public static final class ItemIgnoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ItemIgnoreLambda INSTANCE = new ItemIgnoreLambda();

        public ItemIgnoreLambda() {
            super(1);
        }

        @Override
        public final Object invoke(Object item) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            return unit;
        }
    }
}
