/*
 * Purchase onError callback that shows a fixed message via AppUtils.showToast and leaves the
 * progress bar as it is.
 */
package app.billing;

import com.cylanex.store.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.common.AppUtils;

public final class PurchaseErrorHandler extends Lambda implements Function1 {
    public PurchaseErrorHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final Object invoke(Object o) {
        Throwable error = (Throwable) o;
        // A null throwable fails this check; the throwable is used for nothing else and its
        // message is not shown.
        Intrinsics.checkNotNullParameter(error, "it");
        AppUtils.showToast(this.activity, "\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0634\u0631\u0648\u0639 \u067e\u0631\u062f\u0627\u062e\u062a");
        return Unit.INSTANCE;
    }
}
