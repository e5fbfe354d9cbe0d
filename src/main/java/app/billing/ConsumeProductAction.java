package app.billing;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.cylanex.store.MainActivity;

import app.ui.listeners.ObserverFunctionAdapter;
import com.cylanex.store.ui.order.OrderViewModel;
import order.coroutines.AddCaffeRequestsCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import purchase.PurchaseEntity;

/**
 * Reports the purchase token and current order id to the server, then observes the pay-check
 * result.
 */
public final class ConsumeProductAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public final PurchaseEntity purchaseEntity;
    public final boolean isPremium;
    public final JsonObject json;
    public final boolean isSubmitted;

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        int initialFlag = MainActivity.INITIAL_FLAG;
        // This new object is the request body. The json passed to the constructor goes to the
        // result handler instead.
        JsonObject json = new JsonObject();
        json.addProperty("type", "cafe");
        json.addProperty("token", activity.getToken().getToken());
        json.addProperty("buy_token", this.purchaseEntity.purchaseToken);
        json.addProperty("id", activity.orderId);

        OrderViewModel viewModel = activity.getOrderViewModel();
        // The consume has ended: MainActivity hides its progress bar.
        viewModel.getPurchaseConsumed().postValue(true);
        // An earlier purchase's result is dropped, so the observer below waits for this one's.
        viewModel.checkPayResult.setValue(null);
        coroutines.Builders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, new AddCaffeRequestsCoroutine(json, viewModel, null), 2);

        // LiveData delivers a value already held to a new active observer at once, as well as
        // later ones; the null set above is ignored by the handler.
        LiveData checkPayResult = activity.getOrderViewModel().checkPayResult;
        // isPremium becomes finishFlow and isSubmitted becomes isSubmitFragment in the handler.
        PaymentResultHandler handler = new PaymentResultHandler(this.json, activity, this.isPremium, this.isSubmitted);
        checkPayResult.observe(activity, new ObserverFunctionAdapter(handler));
        return Unit.INSTANCE;
    }

    public ConsumeProductAction(MainActivity activity, PurchaseEntity purchaseEntity, boolean isPremium, JsonObject json, boolean isSubmitted) {
        super(0);
        this.activity = activity;
        this.purchaseEntity = purchaseEntity;
        this.isPremium = isPremium;
        this.json = json;
        this.isSubmitted = isSubmitted;
    }
}
