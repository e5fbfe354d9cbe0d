package app.callbacks2;

import app.callbacks.CallbackHandler;
import app.callbacks.CallbackTask;

/**
 * Starts with no-op start, error and completion hooks; those fields are not final, so they can be
 * replaced later.
 */
public final class CallbackRegistry implements CallbackHandler {
    public ra.j_2 onComplete;
    public final qa.a_2<fa.l_2> callback;
    public ra.j_2 onError;
    public ra.j_2 onStart;

    @Override
    public final void notifyCallback() {
        // Runs the task given at construction.
        callback.d();
    }

    public CallbackRegistry(CallbackTask callback) {
        this.callback = callback;
        this.onStart = UnitActionA.INSTANCE;
        this.onError = IgnoreThrowable.INSTANCE;
        this.onComplete = UnitActionB.INSTANCE;
    }
}
