package app.callbacks2;

import app.model.Item;

/**
 * Every hook starts as a shared no-op, so callers set only the ones they need and the rest can be
 * invoked without a null check.
 */
public final class CallbackConfig {
    public qa.l_2<? super Item, fa.l_2> onItem = ItemIgnoreLambda.INSTANCE;
    public qa.a_2<fa.l_2> onStart = UnitActionD.INSTANCE;
    /**
     * The default failure hook ignores the throwable and does no logging.
     */
    public qa.l_2<? super Throwable, fa.l_2> onFailure = LogThrowable.INSTANCE;
    public qa.a_2<fa.l_2> onFinish = UnitActionE.INSTANCE;
    /**
     * The default error hook also ignores its argument.
     */
    public qa.l_2<? super Throwable, fa.l_2> onError = SwallowThrowable.INSTANCE;

    public static final class SwallowThrowable extends ra.j_2 implements qa.l_2 {
        public static final SwallowThrowable INSTANCE = new SwallowThrowable();

        public SwallowThrowable() {
            super(1);
        }

        @Override
        public final Object o(Object throwable) {
            fa.l_2 unit = fa.l_2.a;
            return unit;
        }
    }

    public static final class UnitActionD extends ra.j_2 implements qa.a_2 {
        public static final UnitActionD INSTANCE = new UnitActionD();

        public UnitActionD() {
            super(0);
        }

        @Override
        public final Object d() {
            return fa.l_2.a;
        }
    }

    public static final class LogThrowable extends ra.j_2 implements qa.l_2 {
        public static final LogThrowable INSTANCE = new LogThrowable();

        public LogThrowable() {
            super(1);
        }

        @Override
        public final Object o(Object throwable) {
            fa.l_2 unit = fa.l_2.a;
            return unit;
        }
    }

    public static final class UnitActionE extends ra.j_2 implements qa.a_2 {
        public static final UnitActionE INSTANCE = new UnitActionE();

        public UnitActionE() {
            super(0);
        }

        @Override
        public final Object d() {
            return fa.l_2.a;
        }
    }

    public static final class ItemIgnoreLambda extends ra.j_2 implements qa.l_2 {
        public static final ItemIgnoreLambda INSTANCE = new ItemIgnoreLambda();

        public ItemIgnoreLambda() {
            super(1);
        }

        @Override
        public final Object o(Object item) {
            fa.l_2 unit = fa.l_2.a;
            return unit;
        }
    }
}
