/*
 * No-argument callback that shows a fixed message via AppUtils.showToast and hides MainActivity's
 * progress bar. PurchaseProductInitializer installs it as the purchase's onStart callback.
 */
package app.billing;

import android.view.View;
import com.cylanex.store.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.common.AppUtils;

public final class PurchaseCancelHandler extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;

        AppUtils.showToast(activity, "\u067e\u0631\u062f\u0627\u062e\u062a \u0644\u0641\u0648 \u0634\u062f");
        this.activity.getProgressBar().setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public PurchaseCancelHandler(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
