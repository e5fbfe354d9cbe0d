/*
 * A click listener that sends the user to this app's rating page in an app store. It shows a toast
 * when that store app is not installed, and it closes the rating dialog either way.
 */
package handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.AppUtils;
import app.ui.RatingDialog;

/**
 * The rating dialog's rate button: opens the app's rating page in the app store.
 */
public final class RateClickListener implements View.OnClickListener {
    public final int kind;
    public final RatingDialog dialog;

    public RateClickListener(int kind, RatingDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=com.cylanex.store"));
        // Pinning the package skips the chooser. If that package is absent, startActivity throws
        // ActivityNotFoundException, which is caught below.
        intent.setPackage("com.farsitel.bazaar");
        try {
            dialog.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(dialog.activity, "\u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u062f\u0631 \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a");
        }
        // Runs after either a successful start or the toast.
        dialog.dismiss();
    }
}
