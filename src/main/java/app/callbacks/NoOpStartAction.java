package app.callbacks;

/**
 * Default start hook for CallbackRegistry; does nothing and returns l_2.a.
 */
public final class UnitActionA extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UnitActionA INSTANCE = new UnitActionA();

    public UnitActionA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
