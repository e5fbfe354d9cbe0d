/*
 * Singleton Kotlin builder lambda for navOptions that makes navigation pop the back stack up to
 * the view pager fragment destination.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavOptionsBuilder extends Lambda implements Function1 {
    public static final NavOptionsBuilder INSTANCE = new NavOptionsBuilder();

    @Override
    public final Object invoke(Object o) {
        androidx.navigation.NavOptionsBuilder options = (androidx.navigation.NavOptionsBuilder) o;
        Intrinsics.checkNotNullParameter(options, "$this$navOptions");
        // Pop the back stack up to the view pager fragment
        options.setPopUpTo(com.cylanex.store.R.id.viewPagerFragment);
        androidx.navigation.PopUpToBuilder popUpTo = new androidx.navigation.PopUpToBuilder();
        Unit unit = Unit.INSTANCE;
        // The PopUpToBuilder is new, so its inclusive value is the default false. This second
        // popUpTo call targets the same destination, so the view pager fragment itself stays on
        // the stack.
        options.popUpTo(com.cylanex.store.R.id.viewPagerFragment, builder -> { builder.setInclusive(popUpTo.getInclusive()); return Unit.INSTANCE; });
        return Unit.INSTANCE;
    }

    public NavOptionsBuilder() {
        super(1);
    }
}
