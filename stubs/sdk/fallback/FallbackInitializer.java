/* Stand-in for the push SDK's fallback initializer: bound to a context; there is nothing to set up here. */
package fallback;

import android.content.Context;

import callbacks.Initializer;
import commands.Command;

public class FallbackInitializer implements Initializer {
    public final Context context;

    public FallbackInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void initialize(Command command) {
    }
}
