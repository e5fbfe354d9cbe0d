/* Stand-in for the push SDK's registration binder factory, which R8 moved into this package: its binder logs the server's answer. */
package androidx.appcompat.widget;

import android.content.Context;

import callbacks.Binder;
import callbacks.BinderFactory;
import logging.LogData;
import logging.Logger;

public class n_2 implements BinderFactory {
    @Override
    public Binder createBinder(Context context) {
        return response -> Logger.info(null, "Registration answered", new LogData("Status", String.valueOf(response.status)));
    }
}
