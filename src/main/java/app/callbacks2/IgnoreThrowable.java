package app.callbacks2;

/**
 * Shared default error hook that accepts any throwable and does nothing.
 */
public final class IgnoreThrowable extends ra.j_2 implements qa.l_2 {
    public static final IgnoreThrowable INSTANCE = new IgnoreThrowable();

    public IgnoreThrowable() {
        super(1);
    }

    @Override
    public final Object o(Object throwable) {
        fa.l_2 unit = fa.l_2.a;
        return unit;
    }
}
