/*
 * Click listener that copies the invite dialog's code to the system clipboard as plain text
 * labelled "invite" and then confirms with a short toast. The dialog supplies both the context and
 * the code, and kind does not change what a click does.
 */
package app.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.common.AppUtils;
import app.ui.InviteFriendDialog;

/**
 * The invite dialog's copy button: puts the invite code on the clipboard.
 */
public final class CopyActionListener implements View.OnClickListener {
    public final InviteFriendDialog dialog;
    public final int kind;

    public CopyActionListener(InviteFriendDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) dialog.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", dialog.inviteCode));
        AppUtils.showToast(dialog.context, "\u06a9\u067e\u06cc \u0634\u062f");
    }
}
