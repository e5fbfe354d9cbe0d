/*
 * Holds the views of one chat_message_item row, which has separate admin and user layouts, each
 * with its own text, image and date view. Instances come only from the constructor, so whoever
 * inflates the row must find each view and pass it in parameter order.
 */
package binding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout chat_message_item.
 */
public final class ChatMessageBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView adminImageBody;
    public final ConstraintLayout adminMessageLayout;
    public final TextView adminTextBody;
    public final TextView dateAdmin;
    public final TextView dateUser;
    /**
     * rootLayout is a parameter apart from rootView, and getRoot returns only rootView.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView userImageBody;
    public final ConstraintLayout userMessageLayout;
    public final TextView userTextBody;

    /**
     * Several parameters share a type, so swapping two TextView or ConstraintLayout arguments
     * still compiles but binds the wrong view.
     */
    public ChatMessageBinding(ConstraintLayout rootView, AppCompatImageView adminImageBody, ConstraintLayout adminMessageLayout, TextView adminTextBody, TextView dateAdmin, TextView dateUser, ConstraintLayout rootLayout, AppCompatImageView userImageBody, ConstraintLayout userMessageLayout, TextView userTextBody) {
        this.rootView = rootView;
        this.adminImageBody = adminImageBody;
        this.adminMessageLayout = adminMessageLayout;
        this.adminTextBody = adminTextBody;
        this.dateAdmin = dateAdmin;
        this.dateUser = dateUser;
        this.rootLayout = rootLayout;
        this.userImageBody = userImageBody;
        this.userMessageLayout = userMessageLayout;
        this.userTextBody = userTextBody;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

}
