/*
 * Kotlin function of no arguments that drives one purchase through MainActivity's billing client.
 * It registers two result launchers on the activity's registry and stores them on the shared
 * connection. Results from either launcher feed a single PurchaseResultHandler, which holds that
 * connection and a PurchaseProductInitializer built from the activity, json and flags. The
 * connection is shared state: each call replaces its launchers field before the purchase operation
 * is executed.
 */
package app.billing;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

import com.google.gson.JsonObject;
import com.cylanex.store.MainActivity;

import contract.StartActivityContract;
import contract.StartIntentSenderContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import payment.ActivityResultHandler;
import payment.IntentSenderResultHandler;
import payment.Payment;
import payment.PaymentConnection;
import payment.PaymentLaunchers;
import payment.PurchaseOperation;
import payment.PurchaseResultHandler;
import payment.QueryPurchasedProductsOperation;
import payment.ResultCallbackAdapter;

import purchase.PurchaseRequest;

/**
 * No-argument action that queues a lookup of already purchased products and then a purchase of
 * productSku on the activity's payment connection. The flag fields and json are only handed on to
 * PurchaseProductInitializer.
 */
public final class PurchaseLauncher extends Lambda implements Function0 {
    public final MainActivity activity;
    public final String productSku;
    public final String purchaseId;
    public final boolean consumable;
    public final boolean forceRefresh;
    public final JsonObject json;
    public final boolean testMode;

    public PurchaseLauncher(MainActivity mainActivity, String productSku, String purchaseId, boolean consumable, boolean forceRefresh, JsonObject json, boolean testMode) {
        super(0);
        this.activity = mainActivity;
        this.productSku = productSku;
        this.purchaseId = purchaseId;
        this.consumable = consumable;
        this.forceRefresh = forceRefresh;
        this.json = json;
        this.testMode = testMode;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        Payment paymentClient = mainActivity.billingClient;
        PurchasedProductsInitializer purchasedProductsInitializer = new PurchasedProductsInitializer(mainActivity);
        // getClass() is called only for its side effect: a null paymentClient or connection fails
        // here with a NullPointerException before any operation is sent.
        paymentClient.getClass();
        PaymentConnection connection = paymentClient.connection;
        connection.getClass();
        connection.execute("queryPurchasedProducts", new QueryPurchasedProductsOperation(purchasedProductsInitializer));
        PurchaseRequest purchaseRequest = new PurchaseRequest(this.productSku, this.purchaseId);
        // Registering directly on the registry without a LifecycleOwner is allowed at any point in
        // the activity's life, unlike registerForActivityResult.
        ActivityResultRegistry activityResultRegistry = mainActivity.getActivityResultRegistry();
        Intrinsics.checkNotNullExpressionValue(activityResultRegistry, "activityResultRegistry");
        PurchaseProductInitializer purchaseProductInitializer = new PurchaseProductInitializer(this.json, this.activity, this.consumable, this.forceRefresh, this.testMode);
        Payment paymentClient2 = mainActivity.billingClient;
        paymentClient2.getClass();
        PaymentConnection connection2 = paymentClient2.connection;
        connection2.getClass();
        // One PurchaseResultHandler is shared by both launchers' callbacks, so a result goes back
        // through the same connection and initializer whichever contract opened the payment
        // screen.
        PurchaseResultHandler purchaseResultHandler = new PurchaseResultHandler(connection2, purchaseProductInitializer);
        StartActivityContract startActivityContract = new StartActivityContract();
        ActivityResultHandler activityResultHandler = new ActivityResultHandler(purchaseResultHandler);
        // Both registrations use the key payment_service_key; this one starts a plain activity
        // intent, and the next one starts an IntentSender.
        ActivityResultLauncher launcher = activityResultRegistry.register("payment_service_key", startActivityContract, new ResultCallbackAdapter(activityResultHandler));
        StartIntentSenderContract startIntentSenderContract = new StartIntentSenderContract();
        IntentSenderResultHandler intentSenderResultHandler = new IntentSenderResultHandler(purchaseResultHandler);
        ActivityResultLauncher launcher2 = activityResultRegistry.register("payment_service_key", startIntentSenderContract, new ResultCallbackAdapter(intentSenderResultHandler));
        // launchers is set on connection2 before execute receives the purchase operation, which is
        // built around that same connection object.
        connection2.launchers = new PaymentLaunchers(launcher, launcher2);
        connection2.execute("purchase", new PurchaseOperation(connection2, purchaseRequest, purchaseProductInitializer));
        return Unit.INSTANCE;
    }
}
