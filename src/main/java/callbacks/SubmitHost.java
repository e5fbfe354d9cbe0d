package callbacks;

import app.ui.FreeRatingDialog;
import com.cylanex.store.ui.order.submit.SubmitFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The order screen behind a free-gift rating dialog: once rated, the gift request goes on.
 */
public final class SubmitHost implements Function0<Unit>, FreeRatingDialog.FreeRatingHost {
    public final SubmitFragment fragment;
    public final SubmitFragment target;

    public SubmitHost(SubmitFragment fragment) {
        this.fragment = fragment;
        this.target = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.requestFreeGift();
        return Unit.INSTANCE;
    }
}
