/*
 * Non-cancelable dialog that fills AlertPopupBinding from string resources. It shows a title, a
 * first body, and a second body built from three description strings joined by line breaks. The
 * recycler is hidden, and the window settings are applied before the content view is set.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import binding.AlertPopupBinding;

import app.listeners.DialogClickListener;

import com.cylanex.store.R;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAlertDialog extends AlertDialog {
    public final Context context;

    public PurchaseAlertDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AlertPopupBinding inflate = AlertPopupBinding.inflate(getLayoutInflater());
        Context context = this.context;
        // str is only the message that checkNotNullExpressionValue reports if the first
        // description string is null.
        String str = "ctx.resources.getString(\u2026urchase_alert_first_desc)";
        String string = this.context.getResources().getString(R.string.purchase_alert_first_desc);
        Intrinsics.checkNotNullExpressionValue(string, str);
        // Example: descriptions A, B and C yield the text A, newline, B, newline, C, so each
        // description appears on its own line in secondBody.
        String str2 = string + "\n" + context.getResources().getString(R.string.purchase_alert_second_desc);
        String str3 = str2 + "\n" + context.getResources().getString(R.string.purchase_alert_third_desc);
        String string2 = context.getResources().getString(R.string.dear_user);
        inflate.title.setText(string2);
        String string3 = context.getResources().getString(R.string.purchase_alert_text);
        inflate.firstBody.setText(string3);
        // secondBody is set to VISIBLE explicitly rather than relying on the layout's default.
        inflate.secondBody.setVisibility(View.VISIBLE);
        inflate.secondBody.setText(str3);
        inflate.recycler.setVisibility(View.GONE);
        String string4 = context.getResources().getString(R.string.i_understand);
        inflate.okButton.setText(string4);
        inflate.okButton.setOnClickListener(new DialogClickListener(this, 2));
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
        // Back presses and taps outside the dialog cannot dismiss it.
        setCancelable(false);
        setContentView(inflate.root);
    }
}
