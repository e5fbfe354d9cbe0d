/*
 * Shows the privacy_policy layout as a non-cancelable dialog. onCreate sets the content, applies
 * the shared animation and two more window settings, skipping each one when there is no window,
 * and attaches a listener that holds this dialog to the close button.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.actions.CloseActionListener;

import com.cylanex.store.R;

/**
 * Static privacy policy screen with a close button.
 */
public final class PrivacyPolicyDialog extends AlertDialog {

    /**
     * Holds no state of its own; everything is built in onCreate.
     */
    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before findViewById, which searches this layout for close; a missing or non-Button
        // view throws.
        setContentView(R.layout.privacy_policy);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        if (layoutParams != null) {
            layoutParams.windowAnimations = R.style.DialogAnimation;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(17170445);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setGravity(17);
        }
        // Non-cancelable, so the close button is the only way out.
        setCancelable(false);
        ((Button) findViewById(R.id.close)).setOnClickListener(new CloseActionListener(this, 3));
    }
}
