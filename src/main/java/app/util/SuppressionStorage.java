/*
 * Holds the state that ReferenceSuppressionStrategy shares: the map of suppressed lists and the
 * queue whose polled references mark entries for removal.
 */
package app.util;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressionStorage {
    public final ConcurrentHashMap<ThrowableReference, List<Throwable>> suppressedExceptions =
            new ConcurrentHashMap<>(
                            16, 0.75f, 10);

    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
}
