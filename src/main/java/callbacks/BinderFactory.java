/*
 * Creates a Binder from an Android Context so the binder can reach app resources.
 */
package callbacks;

import android.content.Context;

public interface BinderFactory {
    Binder createBinder(Context context);
}
