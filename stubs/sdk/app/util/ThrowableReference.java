/* Stand-in for the desugaring runtime's weak key: a throwable held weakly, equal only to a key for the same throwable while it lives. */
package app.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableReference extends WeakReference<Throwable> {
    private final int hash;

    public ThrowableReference(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ThrowableReference && get() != null && get() == ((ThrowableReference) other).get();
    }
}
