/*
 * A click listener for a notice dialog's OK button; each click dismisses the dialog passed to the
 * constructor.
 */
package handlers;

import android.app.Dialog;
import android.view.View;

/**
 * A notice dialog's OK button.
 */
public final class ActionClickHandler implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public ActionClickHandler(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
