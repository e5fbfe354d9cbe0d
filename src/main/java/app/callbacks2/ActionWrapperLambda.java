package app.callbacks2;

import app.billing.NoOpAction;

/**
 * Always delegates to NoOpAction.INSTANCE; the registry argument is only stored.
 */
public final class ActionWrapperLambda extends ra.j_2 implements qa.a_2 {
    public final CallbackRegistry owner;
    public final qa.a_2 onStart;

    public ActionWrapperLambda(CallbackRegistry registry) {
        super(0);
        this.owner = registry;
        this.onStart = NoOpAction.INSTANCE;
    }

    @Override
    public final Object d() {
        qa.a_2 action = this.onStart;
        action.d();
        fa.l_2 unit = fa.l_2.a;
        return unit;
    }
}
