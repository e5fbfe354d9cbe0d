package payment;

import androidx.activity.result.ActivityResultCallback;

/** Stand-in for the billing library's adapter from an activity result to its handler. */
public final class ResultCallbackAdapter implements ActivityResultCallback<Object> {
    public final Object handler;

    public ResultCallbackAdapter(Object handler) {
        this.handler = handler;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
