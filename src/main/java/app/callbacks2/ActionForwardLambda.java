package app.callbacks2;

import app.billing.PurchaseLauncher;

/**
 * Runs the purchase launcher on every call; the registry is stored but not read.
 */
public final class ActionForwardLambda extends ra.j_2 implements qa.a_2 {
    public final CallbackRegistry owner;
    public final qa.a_2 onStart;

    public ActionForwardLambda(CallbackRegistry registry, PurchaseLauncher launcher) {
        super(0);
        this.owner = registry;
        this.onStart = launcher;
    }

    @Override
    public final Object d() {
        qa.a_2 action = this.onStart;
        action.d();
        fa.l_2 unit = fa.l_2.a;
        return unit;
    }
}
