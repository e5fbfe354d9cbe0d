/* Stand-in for the push SDK's context initializer: bound to a context; there is nothing to set up here. */
package initializers;

import android.content.Context;

import callbacks.Initializer;
import commands.Command;

public class ContextInitializer implements Initializer {
    public final Context context;

    public ContextInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void initialize(Command command) {
    }
}
