package app.callbacks;

/**
 * Default completion hook for CallbackRegistry; does nothing.
 */
public final class UnitActionB extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UnitActionB INSTANCE = new UnitActionB();

    public UnitActionB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
