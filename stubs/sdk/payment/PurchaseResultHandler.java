package payment;

import app.callbacks.CallbackConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for the billing library's handler of the store's pay screen result; none comes here. */
public final class PurchaseResultHandler {
    public final PaymentConnection connection;
    public final Function1<? super CallbackConfig, Unit> callback;

    public PurchaseResultHandler(PaymentConnection connection, Function1<? super CallbackConfig, Unit> callback) {
        this.connection = connection;
        this.callback = callback;
    }
}
