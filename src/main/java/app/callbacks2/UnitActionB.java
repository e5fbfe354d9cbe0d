package app.callbacks2;

/**
 * Default completion hook for CallbackRegistry; does nothing.
 */
public final class UnitActionB extends ra.j_2 implements qa.a_2 {
    public static final UnitActionB INSTANCE = new UnitActionB();

    public UnitActionB() {
        super(0);
    }

    @Override
    public final Object d() {
        return fa.l_2.a;
    }
}
