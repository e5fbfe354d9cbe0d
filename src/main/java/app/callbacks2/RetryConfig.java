package app.callbacks2;

/**
 * Both defaults do nothing; onRetry can be reassigned, while onErrorHandler stays the shared
 * instance.
 */
public final class RetryConfig {
    public final DismissThrowable onErrorHandler = DismissThrowable.INSTANCE;
    public qa.a_2<fa.l_2> onRetry = UnitActionC.INSTANCE;

    public static final class DismissThrowable extends ra.j_2 implements qa.l_2 {
        public static final DismissThrowable INSTANCE = new DismissThrowable();

        public DismissThrowable() {
            super(1);
        }

        @Override
        public final Object o(Object throwable) {
            fa.l_2 unit = fa.l_2.a;
            return unit;
        }
    }

    public static final class UnitActionC extends ra.j_2 implements qa.a_2 {
        public static final UnitActionC INSTANCE = new UnitActionC();

        public UnitActionC() {
            super(0);
        }

        @Override
        public final Object d() {
            return fa.l_2.a;
        }
    }
}
