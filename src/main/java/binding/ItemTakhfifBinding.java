/*
 * Holds the views of one item_takhfif entry under a LinearLayoutCompat stored as rootView: an
 * image, title, dec, discount, price, texts one to three and a pay button. Only the constructor
 * sets them, and getRoot returns rootView.
 */
package binding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of layout item_takhfif.
 */
public final class ItemTakhfifBinding {
    public final LinearLayoutCompat rootView;
    public final TextView dec;
    public final TextView discount;
    public final AppCompatImageView img;
    public final TextView one;
    public final AppCompatButton pay;
    public final TextView price;
    public final TextView three;
    public final TextView title;
    public final TextView two;

    /**
     * Eight of the ten parameters are TextView, so the argument order alone decides which text
     * lands in which field, and a swap compiles without warning.
     */
    public ItemTakhfifBinding(LinearLayoutCompat rootView, TextView dec, TextView discount, AppCompatImageView img, TextView one, AppCompatButton pay, TextView price, TextView three, TextView title, TextView two) {
        this.rootView = rootView;
        this.dec = dec;
        this.discount = discount;
        this.img = img;
        this.one = one;
        this.pay = pay;
        this.price = price;
        this.three = three;
        this.title = title;
        this.two = two;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

}
