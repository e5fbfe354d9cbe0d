/*
 * Adapts a PurchaseLauncher into a no-argument Kotlin function. Invoking it runs the launcher and
 * returns Unit, and the instance keeps a reference to the registry it was built for.
 */
package app.callbacks;

import app.billing.PurchaseLauncher;

public final class ActionForwardLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CallbackRegistry owner;
    public final kotlin.jvm.functions.Function0 onStart;

    public ActionForwardLambda(CallbackRegistry registry, PurchaseLauncher launcher) {
        super(0);
        this.owner = registry;
        this.onStart = launcher;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0 action = this.onStart;
        action.invoke();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
