/*
 * Non-cancelable dialog that reuses AlertPopupBinding to show a title, one body text and an ok
 * button, all taken from string resources. The window animation and the other window settings are
 * applied before the content view is set.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import binding.AlertPopupBinding;

import com.cylanex.store.R;

import handlers.ActionClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class PrizeNoticeDialog extends AlertDialog {
    public final Context ctx;

    public PrizeNoticeDialog(Context context) {
        super(context);
        // ctx must be non-null; it is kept so that onCreate can read the string resources.
        Intrinsics.checkNotNullParameter(context, "ctx");
        this.ctx = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
        AlertPopupBinding inflate = AlertPopupBinding.inflate(getLayoutInflater());
        Context context = this.ctx;
        String string = context.getResources().getString(R.string.dear_user);
        inflate.title.setText(string);
        String string2 = context.getResources().getString(R.string.pay_fifty_get_prize);
        inflate.firstBody.setText(string2);
        // Only title, firstBody and okButton are used from the shared popup layout, so the second
        // body and the recycler are hidden.
        inflate.secondBody.setVisibility(View.GONE);
        inflate.recycler.setVisibility(View.GONE);
        String string3 = context.getResources().getString(R.string.i_understand);
        inflate.okButton.setText(string3);
        inflate.okButton.setOnClickListener(new ActionClickHandler(3, this));
        setContentView(inflate.root);
    }
}
