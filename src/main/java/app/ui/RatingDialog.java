/*
 * Shows a centred rating prompt built from the ratting layout, with close and rate buttons wired
 * to separate listeners, and the back key cannot cancel it. onCreate first checks that both
 * buttons exist and otherwise throws with the missing button's resource name. Unlike the other
 * dialogs here, it sets the content view before it styles the window.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cylanex.store.R;

import app.ui.listeners.ActionClickListener;
import handlers.RateClickListener;

public final class RatingDialog extends AlertDialog {
    public final Activity activity;

    public RatingDialog(Context context, androidx.fragment.app.FragmentActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View v = getLayoutInflater().inflate(R.layout.ratting, null, false);
        // i starts as close and switches to rate only when close was found but rate was not, so
        // the exception names the first missing button.
        int i = R.id.close;
        AppCompatButton appCompatButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.close);
        if (appCompatButton != null) {
            if (((AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.rate)) != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) v;
                // Content is set before the window styling, which still takes effect because the
                // dialog is not yet shown.
                setContentView(linearLayoutCompat);
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogAnimation;
                }
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(android.R.color.transparent);
                }
                Window window3 = getWindow();
                if (window3 != null) {
                    // 17 is Gravity.CENTER, so the dialog sits centred on both axes.
                    window3.setGravity(17);
                }
                setCancelable(false);
                ((Button) findViewById(R.id.close)).setOnClickListener(new ActionClickListener(this, 1));
                ((Button) findViewById(R.id.rate)).setOnClickListener(new RateClickListener(1, this));
                return;
            }
            // Reached only when close exists but rate is missing.
            i = R.id.rate;
        }
        String resName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
