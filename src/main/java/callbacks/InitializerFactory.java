/*
 * Builds an Initializer for a given Android Context on request.
 */
package callbacks;

import android.content.Context;

public interface InitializerFactory {
    Initializer createInitializer(Context context);
}
