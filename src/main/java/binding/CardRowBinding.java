/*
 * Holds a row's icon, label and container; it keeps no separate root field, so the container is
 * the only handle on the row's layout.
 */
package binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class CardRowBinding {

    public final LinearLayoutCompat container;
    public final AppCompatImageView icon;
    public final TextView label;

    public CardRowBinding(AppCompatImageView icon, TextView label, LinearLayoutCompat container) {
        this.container = container;
        this.icon = icon;
        this.label = label;
    }
}
