package app.location;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

/**
 * A {@link Comparator} that orders {@link ActivityTransition} objects by their field {@code i},
 * then by their field {@code j}.
 */
public final class ActivityTransitionComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        // Because the Comparator is raw, any element that is not an ActivityTransition fails here
        // with ClassCastException.
        ActivityTransition activityTransition1 = (ActivityTransition) obj1;
        ActivityTransition activityTransition2 = (ActivityTransition) obj2;

        // Comparing with < rather than subtracting avoids int overflow flipping the sign at
        // extreme values.
        if (activityTransition1.i != activityTransition2.i) {
            if (activityTransition1.i < activityTransition2.i) {
                return -1;
            }

            return 1;
        } else if (activityTransition1.j == activityTransition2.j) {
            return 0;
        } else if (activityTransition1.j < activityTransition2.j) {
            return -1;
        } else {
            return 1;
        }
    }
}
