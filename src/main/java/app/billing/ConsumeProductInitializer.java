/*
 * Configures the RetryConfig of a consume request. When invoked with the config, it stores a new
 * ConsumeProductAction as onRetry, built from the captured activity, purchase, flags and JSON.
 * ConsumeResultHandler creates one per purchased item and passes it into the ConsumeRequest.
 */
package app.billing;

import app.callbacks.RetryConfig;
import com.google.gson.JsonObject;
import com.cylanex.store.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import purchase.PurchaseEntity;

public final class ConsumeProductInitializer extends Lambda implements Function1 {
    public final MainActivity activity;
    public final PurchaseEntity purchaseEntity;
    public final boolean isPremium;
    public final JsonObject json;
    public final boolean isSubmitted;

    @Override
    public final Object invoke(Object o) {
        RetryConfig config = (RetryConfig) o;
        // The check names the receiver of a Kotlin builder lambda; a null config throws before
        // onRetry is set.
        Intrinsics.checkNotNullParameter(config, "$this$consumeProduct");
        Function0 onRetry = new ConsumeProductAction(this.activity, this.purchaseEntity, this.isPremium, this.json, this.isSubmitted);
        // Only onRetry is assigned; every other RetryConfig callback keeps its current value.
        config.onRetry = onRetry;
        return Unit.INSTANCE;
    }

    public ConsumeProductInitializer(MainActivity activity, PurchaseEntity purchaseEntity, boolean isPremium, JsonObject json, boolean isSubmitted) {
        super(1);
        this.activity = activity;
        this.purchaseEntity = purchaseEntity;
        this.isPremium = isPremium;
        this.json = json;
        this.isSubmitted = isSubmitted;
    }
}
