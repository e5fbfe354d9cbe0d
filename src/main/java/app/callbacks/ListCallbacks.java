/*
 * Holds two hooks, one for delivering a list of purchases and one for a list failure. Each
 * defaults to a nested singleton that returns Unit and reads nothing.
 */
package app.callbacks;

import java.util.List;

import purchase.PurchaseEntity;

/**
 * Defaults for list delivery: onList can be replaced, while onListError is final and always
 * ignores the throwable.
 */
public final class ListCallbacks {
    /**
     * The field has the concrete ThrowableIgnoreD type rather than a function interface, so it can
     * hold only that final class's shared instance.
     */
    public final ThrowableIgnoreD onListError = ThrowableIgnoreD.INSTANCE;
    public kotlin.jvm.functions.Function1<? super List<PurchaseEntity>, kotlin.Unit> onList = ListIgnoreLambda.INSTANCE;

    public static final class ListIgnoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ListIgnoreLambda INSTANCE = new ListIgnoreLambda();

        public ListIgnoreLambda() {
            super(1);
        }

        /**
         * The list argument is never read, so this default accepts an empty list or null alike.
         */
        @Override
        public final Object invoke(Object list) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            return unit;
        }
    }

    public static final class ThrowableIgnoreD extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ThrowableIgnoreD INSTANCE = new ThrowableIgnoreD();

        public ThrowableIgnoreD() {
            super(1);
        }

        @Override
        public final Object invoke(Object throwable) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            return unit;
        }
    }
}
