/*
 * Observes MainActivity's check-pay result after a consume. On success it does one of two things.
 * When finishFlow is set it launches PaymentCoroutine on the IO dispatcher; otherwise it shows a
 * success dialog, navigating first when isSubmitFragment is set. Either way it then refreshes
 * orders. On failure it shows the response message. After any non-null response it removes all of
 * the activity's observers on checkPayResult, so each result is handled once. Null values, such as
 * the reset before a new consume, are skipped and keep the observer in place.
 */
package app.billing;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.cylanex.store.MainActivity;
import com.cylanex.store.models.paycheck.CheckPayResponse;

import app.ui.PaymentSuccessDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.common.AppUtils;

public final class PaymentResultHandler extends Lambda implements Function1 {
    /**
     * When true, a successful payment continues in PaymentCoroutine with json instead of showing a
     * dialog.
     */
    public final boolean finishFlow;
    public final boolean isSubmitFragment;
    public final MainActivity activity;
    public final JsonObject json;

    @Override
    public final Object invoke(Object o) {
        try {
            CheckPayResponse response = (CheckPayResponse) o;
            if (response != null) {
                if (response.getSuccess()) {
                    if (this.finishFlow) {
                        PaymentCoroutine coroutine = new PaymentCoroutine(this.activity, this.json, null);
                        coroutines.Builders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.activity.getOrderViewModel()), kotlinx.coroutines.Dispatchers.getIO(), 0, coroutine, 2);
                    } else {
                        PaymentSuccessDialog dialog;
                        if (this.isSubmitFragment) {
                            Bundle bundle = new Bundle();
                            // The view pager destination receives startingFragmentIndex 3 as a
                            // navigation argument.
                            bundle.putInt("startingFragmentIndex", 3);
                            androidx.navigation.NavController navController = this.activity.navController;
                            if (navController == null) {
                                // navController is late-initialized; if it is unset, this throws
                                // UninitializedPropertyAccessException instead of a
                                // NullPointerException.
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }

                            // NavOptionsBuilder.INSTANCE pops the back stack to the view pager
                            // fragment before this navigation.
                            navController.navigate(com.cylanex.store.R.id.action_submitFragment_to_viewPagerFragment, bundle, androidx.navigation.NavOptionsBuilderKt.navOptions(NavOptionsBuilder.INSTANCE));
                            dialog = new PaymentSuccessDialog(this.activity, "\u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0634\u0627\u0631\u0698 \u0634\u062f");
                            dialog.show();
                        } else {
                            dialog = new PaymentSuccessDialog(this.activity, "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f");
                            dialog.show();
                        }
                    }

                    MainActivity activity = this.activity;
                    int initialFlag = MainActivity.INITIAL_FLAG;
                    // Orders are refreshed on both success paths. In the finishFlow case this runs
                    // right after the coroutine is launched, not after it finishes.
                    activity.refreshOrders();
                } else {
                    AppUtils.showToast(this.activity, response.getMessage());
                }

                LiveData<CheckPayResponse> checkPayResult = this.activity.getOrderViewModel().checkPayResult;
                // removeObservers drops every observer tied to this activity as owner, including
                // this one, so later values no longer reach it.
                checkPayResult.removeObservers(this.activity);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the throwable unchanged, checked ones included, with no
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public PaymentResultHandler(JsonObject json, MainActivity activity, boolean finishFlow, boolean isSubmitFragment) {
        super(1);
        this.finishFlow = finishFlow;
        this.isSubmitFragment = isSubmitFragment;
        this.activity = activity;
        this.json = json;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
