/*
 * Hides MainActivity's loading progress bar when a DefualtResponse arrives; the response itself is
 * never read.
 */
package app.billing;

import android.view.View;
import binding.LoadingBinding;
import com.cylanex.store.MainActivity;
import com.cylanex.store.models.defualt.DefualtResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object o) {
        DefualtResponse response = (DefualtResponse) o;
        LoadingBinding binding = this.activity.binding;
        // binding is a late-initialized property. If it was never set, this throws
        // UninitializedPropertyAccessException naming binding instead of a NullPointerException.
        // The throw null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public HideLoadingHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
