package app.callbacks2;

import app.callbacks.CallbackHandler;
import app.callbacks.CallbackTask;

/**
 * Starts with no-op start, error and completion hooks; those fields are not final, so they can be
 * replaced later.
 */
public final class CallbackRegistry implements CallbackHandler {
    public kotlin.jvm.internal.Lambda onComplete;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    public kotlin.jvm.internal.Lambda onError;
    public kotlin.jvm.internal.Lambda onStart;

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
