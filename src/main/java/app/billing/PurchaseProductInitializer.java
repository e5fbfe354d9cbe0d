/*
 * Fills in the CallbackConfig for a purchase, assigning all five callbacks when invoked with the
 * config. onItem receives a ConsumeResultHandler, which consumes each purchased item and carries
 * the captured JSON and flags forward. The other four show a message, hide the progress bar, or do
 * nothing.
 */
package app.billing;

import app.callbacks.CallbackConfig;
import com.google.gson.JsonObject;
import com.cylanex.store.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseProductInitializer extends Lambda implements Function1 {
    public final MainActivity activity;
    public final boolean isPremium;
    public final boolean isFifty;
    public final JsonObject json;
    public final boolean isSubmitted;

    @Override
    public final Object invoke(Object o) {
        CallbackConfig config = (CallbackConfig) o;
        // A null config throws before any callback is assigned.
        Intrinsics.checkNotNullParameter(config, "$this$purchaseProduct");
        // onFinish is a shared no-op, so the end of the purchase triggers nothing of its own.
        config.onFinish = EmptyCallback.INSTANCE;
        config.onError = new PurchaseErrorHandler(activity);
        config.onItem = new ConsumeResultHandler(json, activity, isPremium, isFifty, isSubmitted);
        config.onStart = new PurchaseCancelHandler(activity);
        config.onFailure = new PurchaseFailureHandler(activity);
        return Unit.INSTANCE;
    }

    public PurchaseProductInitializer(JsonObject json, MainActivity activity, boolean isPremium, boolean isFifty, boolean isSubmitted) {
        super(1);
        this.activity = activity;
        this.isPremium = isPremium;
        this.isFifty = isFifty;
        this.json = json;
        this.isSubmitted = isSubmitted;
    }
}
