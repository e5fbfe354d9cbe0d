/*
 * Builds a non-cancelable notice on the shared alert popup binding. The title, first body and
 * button text are read from string resources through the stored context. The second body and the
 * list are hidden, and the button gets a listener holding this dialog. The window is styled, and
 * the filled binding root is set as the content last.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.home.GalleryClickListener;

import binding.AlertPopupBinding;

import com.cylanex.store.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells the user the free gift has already been used. It reuses the alert popup layout with a
 * single paragraph.
 */
public final class FreeGiftUsedDialog extends AlertDialog {
    public final Context ctx;

    public FreeGiftUsedDialog(Context context) {
        super(context);
        // A null context is rejected here, before it is stored.
        Intrinsics.checkNotNullParameter(context, "ctx");
        this.ctx = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated with no parent and is attached only by setContentView at the
        // end, so every text is set before it is shown.
        AlertPopupBinding inflate = AlertPopupBinding.inflate(getLayoutInflater());
        Context context = this.ctx;
        // All three strings are resolved through ctx, the constructor's context, rather than
        // through the dialog's own getContext().
        String string = context.getResources().getString(R.string.dear_user);
        inflate.title.setText(string);
        String string2 = context.getResources().getString(R.string.free_gift_already_used_in_24_hrs);
        inflate.firstBody.setText(string2);
        // The second body and the list are not part of this notice.
        inflate.secondBody.setVisibility(View.GONE);
        inflate.recycler.setVisibility(View.GONE);
        String string3 = context.getResources().getString(R.string.i_understand);
        inflate.okButton.setText(string3);
        inflate.okButton.setOnClickListener(new GalleryClickListener(this, 2));
        Window window = getWindow();
        // A null window skips each setting instead of throwing.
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
        // Only okButton dismisses the dialog.
        setCancelable(false);
        // Attached only after the texts, the visibility changes and the listener are set, so the
        // dialog never shows half-filled views.
        setContentView(inflate.root);
    }
}
