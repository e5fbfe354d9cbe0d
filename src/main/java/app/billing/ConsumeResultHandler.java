/*
 * Handles one purchased item. When isFifty is set it records a preference flag. It then queues a
 * consume request for the item's purchase token on the activity's billing client and shows the
 * progress bar. PurchaseProductInitializer installs it as onItem, and the
 * ConsumeProductInitializer built here carries the captured flags and JSON on to the consume step.
 */
package app.billing;

import android.view.View;
import com.google.gson.JsonObject;
import com.cylanex.store.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.Payment;
import payment.BillingRequests;
import payment.ConsumeRequest;
import purchase.PurchaseEntity;

public final class ConsumeResultHandler extends Lambda implements Function1 {
    public final boolean isFifty;
    public final MainActivity activity;
    public final boolean isPremium;
    public final JsonObject json;
    public final boolean isSubmitted;

    @Override
    public final Object invoke(Object o) {
        PurchaseEntity purchaseEntity = (PurchaseEntity) o;
        Intrinsics.checkNotNullParameter(purchaseEntity, "purchaseEntity");
        if (this.isFifty) {
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            this.activity.getToken().prefs.edit().putBoolean("PurchasedFifty", true).apply();
        }

        Payment billingClient = this.activity.billingClient;
        ConsumeProductInitializer localConfig = new ConsumeProductInitializer(this.activity, purchaseEntity, this.isPremium, this.json, this.isSubmitted);
        String purchaseToken = purchaseEntity.purchaseToken;
        // A null purchase token throws here, before any request is queued or the bar is shown.
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        BillingRequests requests = billingClient.requests;
        // The request is named "consume" and carries both the token and the config that sets the
        // consume step's onRetry action.
        requests.execute("consume", new ConsumeRequest(purchaseToken, localConfig));
        // The bar is shown after the request is queued.
        this.activity.getProgressBar().setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public ConsumeResultHandler(JsonObject json, MainActivity activity, boolean isFifty, boolean isPremium, boolean isSubmitted) {
        super(1);
        this.isFifty = isFifty;
        this.activity = activity;
        this.isPremium = isPremium;
        this.json = json;
        this.isSubmitted = isSubmitted;
    }
}
