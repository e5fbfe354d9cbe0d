/*
 * Builder lambda for a purchased-products query. It sets a new PurchasedProductsHandler for the
 * activity as the ListCallbacks onList callback and leaves the other callbacks untouched.
 */
package app.billing;

import app.callbacks.ListCallbacks;
import com.cylanex.store.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchasedProductsInitializer extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object o) {
        ListCallbacks callbacks = (ListCallbacks) o;
        // A null receiver throws here, before onList is assigned.
        Intrinsics.checkNotNullParameter(callbacks, "$this$getPurchasedProducts");
        callbacks.onList = new PurchasedProductsHandler(this.activity);
        return Unit.INSTANCE;
    }

    public PurchasedProductsInitializer(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
