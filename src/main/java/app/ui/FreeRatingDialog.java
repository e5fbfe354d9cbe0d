/*
 * Shows a centred rating prompt from the ratting_free layout, with a close button and a rate
 * button wired to shared click listeners. The back key cannot cancel it. The constructor registers
 * an activity-result launcher on the given fragment, with a FreeRatingResultListener that holds
 * this dialog. It also keeps the SubmitHost as host, so that listener can reach it.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.cylanex.store.R;

import app.listeners.SubmitClickListener;
import app.order.listeners.MultiActionClickListener;
import callbacks.SubmitHost;

public final class FreeRatingDialog extends AlertDialog {
    /**
     * Typed as FreeRatingHost but assigned a SubmitHost, and FreeRatingResultListener casts it
     * back to SubmitHost, so both types have to keep matching.
     */
    public final FreeRatingHost host;
    public final androidx.activity.result.ActivityResultLauncher resultLauncher;

    public FreeRatingDialog(Context context, Fragment fragment, SubmitHost submitHost) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        host = submitHost;
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult startActivityContract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // Registration runs in the constructor, so the dialog must be built while the fragment may
        // still register result callbacks; AndroidX rejects registration once the fragment is
        // started.
        resultLauncher = (androidx.activity.result.ActivityResultLauncher) fragment.registerForActivityResult(startActivityContract, new FreeRatingResultListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ratting_free);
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
            // 17 is Gravity.CENTER, so the window is centred on both axes.
            window3.setGravity(17);
        }
        // Back-press and outside-touch cancellation are off, so closing is left to the button
        // listeners or to calling code.
        setCancelable(false);
        ((Button) findViewById(R.id.close)).setOnClickListener(new SubmitClickListener(this, 1));
        ((Button) findViewById(R.id.rate)).setOnClickListener(new MultiActionClickListener(this, 1));
    }

    public static interface FreeRatingHost {
    }
}
