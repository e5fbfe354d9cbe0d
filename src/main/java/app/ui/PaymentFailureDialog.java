/*
 * Non-cancelable dialog that shows a caller-supplied message in the payment_failure layout, with a
 * close button handled by a HomeClickListener that is given this dialog. onCreate inflates the
 * layout by hand and finds its two required children. It then sets up the window, the text and the
 * click listener before it sets the content view.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.home.HomeClickListener;

import androidx.viewbinding.ViewBindings;

import com.cylanex.store.R;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentFailureDialog extends AlertDialog {
    public final String message;

    public PaymentFailureDialog(Context context, String message) {
        super(context);
        // message must not be null; a null throws here at construction rather than later when the
        // dialog is shown.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.payment_failure, null, false);
        // viewId holds the id of the lookup in progress, so the exception below names whichever
        // view was missing. For example, if close_pay is found but the message TextView is not,
        // the error names the message id.
        int viewId = R.id.close_pay;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.close_pay);
        if (appCompatButton != null) {
            viewId = com.bumptech.glide.R.id.message;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.bumptech.glide.R.id.message);
            if (textView != null) {
                // The cast requires the layout's root view to be a LinearLayoutCompat.
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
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
                setCancelable(false);
                textView.setText(this.message);
                appCompatButton.setOnClickListener(new HomeClickListener(this, 3));
                setContentView(linearLayoutCompat);
                return;
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(resourceName));
    }
}
