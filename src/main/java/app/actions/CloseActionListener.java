/*
 * Click listener that dismisses the dialog it was built with; kind is stored as a field but does
 * not change what a click does.
 */
package app.actions;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog's close button.
 */
public final class CloseActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseActionListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
