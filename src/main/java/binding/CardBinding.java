/*
 * Groups a card view with its title, subtitle and price text views so they can be set directly;
 * the constructor only stores the given views.
 */
package binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardBinding {
    public final CardView card;

    public final TextView price;
    public final TextView subtitle;
    public final TextView title;

    public CardBinding(CardView card, TextView title, TextView subtitle, TextView price) {
        this.card = card;
        this.price = price;
        this.title = title;
        this.subtitle = subtitle;
    }
}
