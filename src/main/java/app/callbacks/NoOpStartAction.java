package app.callbacks;

/**
 * Default start hook for CallbackRegistry; does nothing and returns Unit.
 */
public final class NoOpStartAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpStartAction INSTANCE = new NoOpStartAction();

    public NoOpStartAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
