/*
 * Wraps a PaymentErrorHandler as a one-argument Kotlin function. Invoking it passes the argument
 * to the handler as a Throwable and returns Unit.
 */
package app.callbacks;

import app.billing.PaymentErrorHandler;

public final class ErrorForwardLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CallbackRegistry owner;
    public final kotlin.jvm.functions.Function1 onError;

    public ErrorForwardLambda(CallbackRegistry registry, PaymentErrorHandler handler) {
        super(1);
        this.owner = registry;
        this.onError = handler;
    }

    @Override
    public final Object invoke(Object arg) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        Throwable throwable = (Throwable) arg;
        kotlin.jvm.functions.Function1 handler = this.onError;
        handler.invoke(throwable);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
