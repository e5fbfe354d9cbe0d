/*
 * Supplies the AsyncListDiffer in OptionsAdapter with string comparisons, where an option's
 * identity and its content are both just its text.
 */
package app.ui;

/**
 * Both checks cast their arguments to String, so a non-String item throws ClassCastException.
 */
public final class OptionsDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        String oldOption = (String) oldItem;
        String newOption = (String) newItem;
        return kotlin.jvm.internal.Intrinsics.areEqual(newOption, oldOption);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        String oldOption = (String) oldItem;
        String newOption = (String) newItem;
        // Identity is the text itself, so an option whose text changes is reported as a removal
        // plus an insertion rather than as a change.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldOption, newOption);
    }
}
