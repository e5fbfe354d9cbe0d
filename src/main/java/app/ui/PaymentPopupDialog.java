/*
 * Carries the sku, id and consumable values of a payment confirmation. The constructor checks the
 * two strings and stores all three values. onCreate sets the payment_popup layout, styles the
 * window, makes the dialog cancelable, and wires the close and continue buttons to listeners that
 * receive this dialog. Because the fields are public and final, any holder of the dialog reads the
 * values fixed at construction.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.history.PaymentHistoryRetryListener;

import handlers.ClickHandler;

import com.cylanex.store.MainActivity;
import com.cylanex.store.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirmation dialog that carries the sku, id and consumable flag for the continue action.
 */
public final class PaymentPopupDialog extends AlertDialog {
    /**
     * Stored with no null check; only the two strings are checked.
     */
    public final MainActivity activity;
    public final String sku;
    public final String id;
    /**
     * A primitive, so unlike sku and id it needs no null check.
     */
    public final boolean consumable;

    public PaymentPopupDialog(Context context, MainActivity mainActivity, String bsku, String id, boolean consumable) {
        super(context);
        // sku and id must be non-null.
        Intrinsics.checkNotNullParameter(bsku, "bsku");
        Intrinsics.checkNotNullParameter(id, "id");
        this.activity = mainActivity;
        // The bsku parameter is stored under the name sku.
        this.sku = bsku;
        this.id = id;
        this.consumable = consumable;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before the lookups of close and _continue, which throw if either view is absent or
        // is not a Button.
        setContentView(R.layout.payment_popup);
        Window window = getWindow();
        // Each window setting is guarded separately, so a missing window skips the styling instead
        // of throwing.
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
        // Unlike the other dialogs, this one can be dismissed with back or an outside tap, without
        // either button.
        setCancelable(true);
        ((Button) findViewById(R.id.close)).setOnClickListener(new ClickHandler(3, this));
        ((Button) findViewById(R.id._continue)).setOnClickListener(new PaymentHistoryRetryListener(this, 1));
    }
}
