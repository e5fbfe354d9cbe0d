/*
 * Wraps a fixed action as a zero-argument Kotlin function: the constructor stores the registry and
 * NoOpAction.INSTANCE, and each invoke runs that action and returns Unit.
 */
package app.callbacks;

import app.billing.NoOpAction;

/**
 * Always delegates to NoOpAction.INSTANCE; the registry argument is only stored.
 */
public final class ActionWrapperLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CallbackRegistry owner;
    public final kotlin.jvm.functions.Function0 onStart;

    public ActionWrapperLambda(CallbackRegistry registry) {
        super(0);
        this.owner = registry;
        this.onStart = NoOpAction.INSTANCE;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0 action = this.onStart;
        // An exception from the action leaves invoke before Unit is returned.
        action.invoke();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
