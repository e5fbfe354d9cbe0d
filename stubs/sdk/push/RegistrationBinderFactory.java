/* Stand-in for the push SDK's registration binder factory: its binder logs the server's answer. */
package push;

import android.content.Context;

import callbacks.Binder;
import callbacks.BinderFactory;
import logging.LogData;
import logging.Logger;

public class RegistrationBinderFactory implements BinderFactory {
    @Override
    public Binder createBinder(Context context) {
        return response -> Logger.info(null, "Registration answered", new LogData("Status", String.valueOf(response.status)));
    }
}
