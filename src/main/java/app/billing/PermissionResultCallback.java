/*
 * Handles the result of a multiple-permission request for MainActivity by setting flags per
 * permission. A granted write-storage permission sets pendingPurchase, and a granted read-storage
 * permission sets pendingStorage. A denied one of these two shows a fixed message and clears its
 * matching flag. Any other permission in the map is ignored.
 */
package app.billing;

import com.cylanex.store.MainActivity;

import java.util.Iterator;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.common.AppUtils;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final MainActivity activity;

    @Override
    public final void onActivityResult(Object result) {
        Map permissions = (Map) result;
        MainActivity activity = this.activity;
        // Each entry changes only its own flag, so the order in which the map yields entries does
        // not change the result.
        Iterable entries = (Iterable) permissions.entrySet();
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            // The value is cast to Boolean and unboxed, so a null value throws
            // NullPointerException.
            if (((Boolean) entry.getValue()).booleanValue()) {
                if (Intrinsics.areEqual(key, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    activity.pendingPurchase = true;
                } else if (Intrinsics.areEqual(key, "android.permission.READ_EXTERNAL_STORAGE")) {
                    activity.pendingStorage = true;
                }
            } else if (Intrinsics.areEqual(key, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                AppUtils.showToast(activity, "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0630\u062e\u06cc\u0631\u0647 \u06a9\u0631\u062f\u0646 \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u0645\u062c\u0627\u0632 \u0646\u06cc\u0633\u062a");
                activity.pendingPurchase = false;
            } else if (Intrinsics.areEqual(key, "android.permission.READ_EXTERNAL_STORAGE")) {
                AppUtils.showToast(activity, "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062e\u0648\u0627\u0646\u062f\u0646 \u0645\u062d\u062a\u0648\u06cc\u0627\u062a \u062d\u0627\u0641\u0638\u0647 \u0645\u062c\u0627\u0632 \u0646\u06cc\u0633\u062a");
                activity.pendingStorage = false;
            }
        }

    }

    public PermissionResultCallback(MainActivity activity) {
        this.activity = activity;
    }
}
