package app.callbacks2;

import app.billing.PaymentErrorHandler;

/**
 * Passes each throwable on to the payment handler; owner is stored but not read here.
 */
public final class ErrorForwardLambda extends ra.j_2 implements qa.l_2 {
    public final CallbackRegistry owner;
    public final qa.l_2 onError;

    public ErrorForwardLambda(CallbackRegistry registry, PaymentErrorHandler handler) {
        super(1);
        this.owner = registry;
        this.onError = handler;
    }

    @Override
    public final Object o(Object arg) {
        // A non-Throwable argument throws ClassCastException.
        Throwable throwable = (Throwable) arg;
        qa.l_2 handler = this.onError;
        handler.o(throwable);
        fa.l_2 unit = fa.l_2.a;
        return unit;
    }
}
