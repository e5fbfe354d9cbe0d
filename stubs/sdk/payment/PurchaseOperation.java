package payment;

import app.callbacks.CallbackConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import purchase.PurchaseEntity;
import purchase.PurchaseRequest;

/**
 * Stand-in for the billing library's purchase: the flow begins, then the purchase is cancelled,
 * unless a test marked the product paid.
 */
public final class PurchaseOperation implements Operation {
    private final PurchaseRequest request;
    private final Function1<? super CallbackConfig, Unit> callback;

    public PurchaseOperation(PaymentConnection connection, PurchaseRequest request, Function1<? super CallbackConfig, Unit> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run(PaymentConnection connection) {
        CallbackConfig config = new CallbackConfig();
        callback.invoke(config);
        config.onFinish.invoke();
        PurchaseEntity purchase = connection.pay(request.productId, request.payload);
        if (purchase == null) {
            config.onStart.invoke();
        } else {
            config.onItem.invoke(purchase);
        }
    }
}
