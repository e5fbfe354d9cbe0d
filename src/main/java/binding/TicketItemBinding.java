/*
 * Holds the views of one ticket card in a list: the card root, the date, ticket id and subject
 * labels, and a details button. The caller passes all of them in.
 */
package binding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

/**
 * Views of layout item_ticket.
 */
public final class TicketItemBinding {
    public final CardView rootView;
    public final TextView date;
    public final TextView idticket;
    public final AppCompatButton showDetails;
    public final TextView subject;

    /**
     * The four TextView arguments share a type, so swapping two of them gives no compile error.
     */
    public TicketItemBinding(CardView rootView, TextView date, TextView idticket, AppCompatButton showDetails, TextView subject) {
        this.rootView = rootView;
        this.date = date;
        this.idticket = idticket;
        this.showDetails = showDetails;
        this.subject = subject;
    }

    public CardView getRoot() {
        return rootView;
    }

}
