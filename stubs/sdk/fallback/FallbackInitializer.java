/* Stand-in for the push SDK's fallback initializer: bound to a context, like ContextInitializer; there is nothing to set up here. */
package fallback;

import android.content.Context;

import initializers.ContextInitializer;

public class FallbackInitializer extends ContextInitializer {
    public FallbackInitializer(Context context) {
        super(context);
    }
}
