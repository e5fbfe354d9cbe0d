package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.AppConstants;
import app.ui.UpdateAvailableDialog;

/**
 * The forced-update dialog's button: opens the app's page in the app store; the dialog stays.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final int kind;
    public final UpdateAvailableDialog dialog;

    public UpdateClickListener(int kind, UpdateAvailableDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.cafebazaarUrl)));
    }
}
