/*
 * Dialog button listener that dismisses the dialog, whichever button was pressed.
 */
package app.billing;

import android.content.DialogInterface;

import com.cylanex.store.MainActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
