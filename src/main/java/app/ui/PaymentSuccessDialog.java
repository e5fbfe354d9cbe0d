/*
 * Shows a centred dialog that confirms a payment with a caller-supplied message and a close
 * button, and the back key cannot cancel it. onCreate inflates payment_succesful and looks up the
 * close button and the message text view, throwing with the name of the first one missing.
 * Otherwise it styles the window, sets the text, attaches the close listener and only then sets
 * the content view.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cylanex.store.R;

import app.listeners.FragmentClickListener;

public final class PaymentSuccessDialog extends AlertDialog {
    /**
     * Unlike the activity, the message is not null-checked in the constructor.
     */
    public final String message;

    public PaymentSuccessDialog(androidx.fragment.app.FragmentActivity activity, String message) {
        super(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "ctx");
        this.message = message;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View v = getLayoutInflater().inflate(R.layout.payment_succesful, null, false);
        // i records the ID under check, so the exception below names whichever view was not found.
        int i = R.id.close_pay;
        AppCompatButton appCompatButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.close_pay);
        if (appCompatButton != null) {
            // The lookup uses the message ID from Glide's R class, so the layout's TextView has to
            // carry an ID named message for it to be found.
            i = com.bumptech.glide.R.id.message;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(v, com.bumptech.glide.R.id.message);
            if (textView != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) v;
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
                // A null window or attributes object skips the animation setting without failing.
                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogAnimation;
                }
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(android.R.color.transparent);
                }
                Window window3 = getWindow();
                if (window3 != null) {
                    // 17 is Gravity.CENTER, centring the dialog on both axes.
                    window3.setGravity(17);
                }
                setCancelable(false);
                textView.setText(message);
                appCompatButton.setOnClickListener(new FragmentClickListener(this, 2));
                // The content view is set last, after every view is verified, and the return skips
                // the exception below.
                setContentView(linearLayoutCompat);
                return;
            }
        }
        String resName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
