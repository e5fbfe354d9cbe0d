/*
 * Builds an exit confirmation from the exit layout. onCreate sets the content, applies the shared
 * dialog animation and two more window settings, makes the dialog non-cancelable, and gives the
 * close and exit buttons listeners that each receive this dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import app.listeners.FragmentActionClickListener;

import com.cylanex.store.R;

/**
 * Exit confirmation with a close button and an exit button.
 */
public final class ExitDialog extends AlertDialog {
    public final Context context;
    public final Activity owner;

    /**
     * Both arguments are stored as given, with no null checks.
     */
    public ExitDialog(Context context, FragmentActivity activity) {
        super(context);
        this.context = context;
        // The FragmentActivity is kept under the wider Activity type.
        this.owner = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before the findViewById calls below, which search this layout; a missing button or a
        // view of another type throws.
        setContentView(R.layout.exit);
        Window window = getWindow();
        // Each getWindow call is checked for null on its own, so a dialog without a window skips
        // the styling instead of throwing.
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
        // Non-cancelable, so the user must choose one of the two buttons.
        setCancelable(false);
        ((Button) findViewById(R.id.close_exit)).setOnClickListener(new FragmentActionClickListener(this, 2));
        ((Button) findViewById(R.id.exit_exit)).setOnClickListener(new DispatchingClickListener(5, this));
    }
}
