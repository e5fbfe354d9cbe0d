/*
 * Purchase onFailure callback that shows a fixed message via AppUtils.showToast, then hides
 * MainActivity's progress bar.
 */
package app.billing;

import android.view.View;
import com.cylanex.store.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.common.AppUtils;

public final class PurchaseFailureHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        // Null input throws here, before the toast; the throwable's own message is never shown to
        // the user.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        AppUtils.showToast(activity, "\u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0627 \u0645\u0648\u0641\u0642");
        this.activity.getProgressBar().setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public PurchaseFailureHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
