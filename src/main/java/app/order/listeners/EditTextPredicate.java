/*
 * A reusable predicate on views that answers true only for EditText instances, returned boxed as a
 * Boolean; INSTANCE spares creating new copies.
 */
package app.order.listeners;

import android.view.View;
import android.widget.EditText;

public final class EditTextPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EditTextPredicate INSTANCE = new EditTextPredicate();

    public EditTextPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        View view = (View) value;
        return view instanceof EditText;
    }
}
