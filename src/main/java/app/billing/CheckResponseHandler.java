/*
 * Handles a check response for MainActivity. It always hides the progress bar first. On success it
 * builds a User from the response data and launches AddUserCoroutine on the IO dispatcher in the
 * order view model's scope. On failure it shows the response message.
 */
package app.billing;

import android.view.View;
import com.cylanex.store.MainActivity;
import com.cylanex.store.models.check.CheckResponse;
import com.cylanex.store.ui.order.OrderViewModel;
import order.coroutines.AddUserCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.entities.User;
import app.common.AppUtils;

public final class CheckResponseHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object o) {
        CheckResponse response = (CheckResponse) o;
        MainActivity activity = this.activity;
        activity.getProgressBar().setVisibility(View.GONE);
        // A null response only hides the progress bar and returns Unit.
        if (response != null) {
            if (response.getSuccess()) {
                // The wallet value from the response is stored in the User as a string through
                // String.valueOf.
                User userRequest = new User(1, response.getData().getMobile(), response.getData().getToken(), String.valueOf(response.getData().getWallet()));
                OrderViewModel viewModel = this.activity.getOrderViewModel();
                // The coroutine runs in the view model's scope, so it is cancelled when that view
                // model is cleared.
                coroutines.Builders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, new AddUserCoroutine(viewModel, userRequest, null), 2);
            } else {
                AppUtils.showToast(this.activity, response.getMessage());
            }
        }

        return Unit.INSTANCE;
    }

    public CheckResponseHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
