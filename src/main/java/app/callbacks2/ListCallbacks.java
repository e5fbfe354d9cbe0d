package app.callbacks2;

import java.util.List;

import app.model.Item;

/**
 * Defaults for list delivery: onList can be replaced, while onListError is final and always
 * ignores the throwable.
 */
public final class ListCallbacks {
    public final ThrowableIgnoreD onListError = ThrowableIgnoreD.INSTANCE;
    public qa.l_2<? super List<Item>, fa.l_2> onList = ListIgnoreLambda.INSTANCE;

    public static final class ListIgnoreLambda extends ra.j_2 implements qa.l_2 {
        public static final ListIgnoreLambda INSTANCE = new ListIgnoreLambda();

        public ListIgnoreLambda() {
            super(1);
        }

        @Override
        public final Object o(Object list) {
            fa.l_2 unit = fa.l_2.a;
            return unit;
        }
    }

    public static final class ThrowableIgnoreD extends ra.j_2 implements qa.l_2 {
        public static final ThrowableIgnoreD INSTANCE = new ThrowableIgnoreD();

        public ThrowableIgnoreD() {
            super(1);
        }

        @Override
        public final Object o(Object throwable) {
            fa.l_2 unit = fa.l_2.a;
            return unit;
        }
    }
}
