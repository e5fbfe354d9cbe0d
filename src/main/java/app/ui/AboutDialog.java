/*
 * Non-cancelable dialog that shows the about_us layout with a custom window animation. Its close
 * button's click is handled by a MultiActionClickListener that is given this dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.listeners.MultiActionClickListener;

import com.cylanex.store.R;

public final class AboutDialog extends AlertDialog {

    public AboutDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about_us);
        Window window = getWindow();
        // Each window setting is guarded on its own and is skipped if getWindow() returns null.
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
        // Back presses and taps outside the dialog do not dismiss it.
        setCancelable(false);
        ((Button) findViewById(R.id.close)).setOnClickListener(new MultiActionClickListener(this, 2));
    }
}
