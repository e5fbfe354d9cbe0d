/*
 * Consumes a purchase by removing the owned purchase with this token from the connection, calling
 * onRetry on a match and onErrorHandler otherwise.
 */
package payment;

import app.callbacks.RetryConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for the billing library's consume call: a paid purchase's token is used up once. */
public final class ConsumeRequest {
    private final String purchaseToken;
    private final Function1<? super RetryConfig, Unit> callback;

    public ConsumeRequest(String purchaseToken, Function1<? super RetryConfig, Unit> callback) {
        this.purchaseToken = purchaseToken;
        this.callback = callback;
    }

    void run(PaymentConnection connection) {
        RetryConfig config = new RetryConfig();
        callback.invoke(config);
        if (connection.owned.removeIf(p -> p.purchaseToken.equals(purchaseToken))) {
            config.onRetry.invoke();
        } else {
            config.onErrorHandler.invoke(new IllegalStateException("no such purchase"));
        }
    }
}
