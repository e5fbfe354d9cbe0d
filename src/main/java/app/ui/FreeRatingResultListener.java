/*
 * Receives the result of the activity started through FreeRatingDialog's launcher and dismisses
 * that dialog when the activity reports cancellation.
 */
package app.ui;

import androidx.activity.result.ActivityResult;

import com.cylanex.store.ui.order.submit.SubmitFragment;

import callbacks.SubmitHost;

public final class FreeRatingResultListener implements androidx.activity.result.ActivityResultCallback {
    public final FreeRatingDialog dialog;

    public FreeRatingResultListener(FreeRatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The callback is untyped, but under the StartActivityForResult contract this listener is
        // registered with, the object is an ActivityResult.
        ActivityResult p = (ActivityResult) obj;
        FreeRatingDialog owner = dialog;
        // 0: cancelled, -1: completed
        if (p.getResultCode() == 0) {
            owner.dismiss();
        } else if (p.getResultCode() == -1) {
            SubmitFragment fragment = (SubmitFragment) ((SubmitHost) owner.host).target;
        }
    }
}
