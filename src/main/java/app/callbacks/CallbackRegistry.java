/*
 * Acts as a payment Connection whose disconnect() runs the callback fixed at construction. It also
 * holds three replaceable hooks, onStart, onError and onComplete, which start as the shared
 * default instances. connectionSucceed, connectionFailed and disconnected each overwrite one hook.
 */
package app.callbacks;

import payment.Connection;


public final class CallbackRegistry implements Connection {
    public kotlin.jvm.functions.Function0<kotlin.Unit> onComplete;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    public kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onError;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onStart;

    @Override
    public final void disconnect() {
        // Runs only the constructor-supplied callback, not the onComplete hook set through
        // disconnected().
        callback.invoke();
    }

    public CallbackRegistry(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.callback = callback;
        this.onStart = NoOpStartAction.INSTANCE;
        this.onError = IgnoreThrowable.INSTANCE;
        this.onComplete = NoOpCompleteAction.INSTANCE;
    }

    public final void connectionSucceed(kotlin.jvm.functions.Function0<kotlin.Unit> block) {
        this.onStart = block;
    }

    public final void connectionFailed(kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> block) {
        this.onError = block;
    }

    public final void disconnected(kotlin.jvm.functions.Function0<kotlin.Unit> block) {
        this.onComplete = block;
    }
}
