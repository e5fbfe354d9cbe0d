/*
 * Handles the return from a storage-access screen for MainActivity. On API level 30 and above it
 * asks Environment.isExternalStorageManager. It sets both pendingStorage and pendingPurchase to
 * the answer, then shows one of two fixed messages chosen by pendingStorage. Below API 30 it does
 * nothing. The ActivityResult's code and data are never read.
 */
package app.billing;

import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cylanex.store.MainActivity;
import app.common.AppUtils;

public final class StorageAccessCallback implements ActivityResultCallback {
    public final MainActivity activity;

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        MainActivity activity = this.activity;
        // isExternalStorageManager exists only from API 30, so this check guards the call as well
        // as the flag updates.
        if (Build.VERSION.SDK_INT >= 30) {
            boolean granted;
            if (!Environment.isExternalStorageManager()) {
                granted = false;
                activity.pendingStorage = granted;
                activity.pendingPurchase = granted;
                // pendingStorage was just set to false, so the second, denied-case message is the
                // one shown.
                granted = activity.pendingStorage;
                String message = granted ? "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062e\u0648\u0627\u0646\u062f\u0646 \u0645\u062d\u062a\u0648\u06cc\u0627\u062a \u062d\u0627\u0641\u0638\u0647 \u0645\u062c\u0627\u0632 \u0627\u0633\u062a" : "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062e\u0648\u0627\u0646\u062f\u0646 \u0645\u062d\u062a\u0648\u06cc\u0627\u062a \u062d\u0627\u0641\u0638\u0647 \u0645\u062c\u0627\u0632 \u0646\u06cc\u0633\u062a";
                AppUtils.showToast(activity, message);
            } else {
                granted = true;
                activity.pendingStorage = granted;
                activity.pendingPurchase = granted;
                // pendingStorage was just set to true, so the first message is the one shown.
                granted = activity.pendingStorage;
                String message = granted ? "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062e\u0648\u0627\u0646\u062f\u0646 \u0645\u062d\u062a\u0648\u06cc\u0627\u062a \u062d\u0627\u0641\u0638\u0647 \u0645\u062c\u0627\u0632 \u0627\u0633\u062a" : "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062e\u0648\u0627\u0646\u062f\u0646 \u0645\u062d\u062a\u0648\u06cc\u0627\u062a \u062d\u0627\u0641\u0638\u0647 \u0645\u062c\u0627\u0632 \u0646\u06cc\u0633\u062a";
                AppUtils.showToast(activity, message);
            }
        }

    }

    public StorageAccessCallback(MainActivity activity) {
        this.activity = activity;
    }
}
