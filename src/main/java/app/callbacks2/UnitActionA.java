package app.callbacks2;

/**
 * Default start hook for CallbackRegistry; does nothing and returns l_2.a.
 */
public final class UnitActionA extends ra.j_2 implements qa.a_2 {
    public static final UnitActionA INSTANCE = new UnitActionA();

    public UnitActionA() {
        super(0);
    }

    @Override
    public final Object d() {
        return fa.l_2.a;
    }
}
