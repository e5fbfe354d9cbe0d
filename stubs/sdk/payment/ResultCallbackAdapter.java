package payment;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

/** Stand-in for the billing library's adapter from an activity result to its handler. */
public final class ResultCallbackAdapter implements ActivityResultCallback<Intent> {
    public final Object handler;

    public ResultCallbackAdapter(Object handler) {
        this.handler = handler;
    }

    @Override
    public void onActivityResult(Intent result) {
    }
}
