/*
 * Kotlin function of one Throwable that reacts to a payment failure on a MainActivity. It shows a
 * fixed Persian message in a snackbar on the activity's binding root, hides the progress bar and
 * returns Unit. The throwable is null-checked, but its type and message are not otherwise used.
 */
package app.billing;

import android.view.View;
import android.widget.FrameLayout;

import binding.LoadingBinding;

import app.common.AppUtils;

import com.cylanex.store.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentErrorHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public PaymentErrorHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        MainActivity mainActivity = this.activity;
        LoadingBinding loadingBinding = mainActivity.binding;
        // If the activity's binding is still unset, throwUninitializedPropertyAccessException
        // throws, so the throw null after it is never reached.
        if (loadingBinding != null) {
            FrameLayout frameLayout = loadingBinding.root;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
            AppUtils.showSnackbar(frameLayout, "کافه بازار در گوشی شما نصب نیست");
            // binding is read a second time rather than reused, and the same unset check applies
            // again before progressBar is touched.
            LoadingBinding loadingBinding2 = mainActivity.binding;
            if (loadingBinding2 != null) {
                loadingBinding2.progressBar.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
