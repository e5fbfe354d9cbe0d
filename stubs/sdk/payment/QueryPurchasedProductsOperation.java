package payment;

import app.callbacks.ListCallbacks;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for the billing library's lookup of purchases paid and not yet consumed. */
public final class QueryPurchasedProductsOperation implements Operation {
    private final Function1<? super ListCallbacks, Unit> callback;

    public QueryPurchasedProductsOperation(Function1<? super ListCallbacks, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void run(PaymentConnection connection) {
        ListCallbacks callbacks = new ListCallbacks();
        callback.invoke(callbacks);
        callbacks.onList.invoke(new ArrayList<>(connection.owned));
    }
}
