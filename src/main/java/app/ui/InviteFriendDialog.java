/*
 * Shows the invite_friend layout with the code passed to the constructor. onCreate sets the
 * layout, styles the window and makes the dialog non-cancelable. It then fills the invite_code
 * view and attaches close, share and copy listeners that each receive this dialog instance, which
 * exposes inviteCode and context as public fields.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.home.CopyActionListener;
import app.home.ThemeClickListener;

import app.listeners.TicketClickListener;

import com.cylanex.store.R;

/**
 * Shows the user's invite code, with buttons to share or copy it and to close the dialog.
 */
public final class InviteFriendDialog extends AlertDialog {
    public final Context context;
    /**
     * Fixed at construction and public, so any holder of the dialog can read it.
     */
    public final String inviteCode;

    public InviteFriendDialog(Context context, String inviteCode) {
        super(context);
        this.context = context;
        // Not checked for null; TextView.setText with null shows empty text.
        this.inviteCode = inviteCode;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set first so the four lookups below search this layout; each throws if its view is
        // missing or has another type.
        setContentView(R.layout.invite_friend);
        Window window = getWindow();
        // Each window setting is skipped when getWindow returns null.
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
        // Non-cancelable, so only the close view dismisses it.
        setCancelable(false);
        ((TextView) findViewById(R.id.invite_code)).setText(this.inviteCode);
        ((TextView) findViewById(R.id.close)).setOnClickListener(new TicketClickListener(this, 2));
        ((AppCompatImageView) findViewById(R.id.share)).setOnClickListener(new ThemeClickListener(this, 3));
        ((AppCompatImageView) findViewById(R.id.copy)).setOnClickListener(new CopyActionListener(this, 1));
    }
}
