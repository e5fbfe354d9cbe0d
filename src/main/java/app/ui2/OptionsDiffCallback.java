package app.ui2;

/**
 * Both checks cast their arguments to String, so a non-String item throws ClassCastException.
 */
public final class OptionsDiffCallback extends androidx.recyclerview.widget.q_2.d_2 {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        String oldOption = (String) oldItem;
        String newOption = (String) newItem;
        return ra.i_2.a(newOption, oldOption);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        String oldOption = (String) oldItem;
        String newOption = (String) newItem;
        return ra.i_2.a(oldOption, newOption);
    }
}
