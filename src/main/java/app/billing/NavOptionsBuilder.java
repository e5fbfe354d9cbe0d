package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless navigation options shared as one instance. It is used when leaving the submit fragment
 * after a successful payment.
 */
public final class NavOptionsBuilder extends Lambda implements Function1 {
    public static final NavOptionsBuilder INSTANCE = new NavOptionsBuilder();

    @Override
    public final Object invoke(Object o) {
        c2.x_2 options = (c2.x_2) o;
        Intrinsics.checkNotNullParameter(options, "$this$navOptions");
        // Pop the back stack up to the view pager fragment
        options.c = com.cylanex.store.R.id.viewPagerFragment;
        c2.h0_2 popUpTo = new c2.h0_2();
        Unit unit = Unit.INSTANCE;
        options.d = popUpTo.a;
        return Unit.INSTANCE;
    }

    public NavOptionsBuilder() {
        super(1);
    }
}
