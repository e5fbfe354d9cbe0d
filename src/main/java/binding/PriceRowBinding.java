/*
 * Holds a label, a value and a unit text view under one LinearLayoutCompat root; the constructor
 * takes them in the order label, value, unit.
 */
package binding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class PriceRowBinding {
    public final LinearLayoutCompat root;

    public final TextView label;
    public final TextView unit;
    public final TextView value;

    public PriceRowBinding(LinearLayoutCompat root, TextView label, TextView value, TextView unit) {
        this.root = root;
        this.label = label;
        this.value = value;
        this.unit = unit;
    }
}
