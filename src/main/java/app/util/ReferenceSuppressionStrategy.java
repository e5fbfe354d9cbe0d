/*
 * Keeps suppressed exceptions outside the thrown exception, in a map keyed by ThrowableReference
 * wrappers. Each suppress call first drops entries whose keys have come through the reference
 * queue, then adds to the list for the thrown exception. A list is created on first use, and
 * putIfAbsent lets concurrent callers share it.
 */
package app.util;

import errors.SuppressionStrategy;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records suppressed exceptions in a map keyed by references to the thrown exception.
 */
public final class ReferenceSuppressionStrategy extends SuppressionStrategy {

    public final SuppressionStorage storage = new SuppressionStorage();

    @Override
    public final void suppress(Throwable thrown, Throwable suppressed) {
        // Suppressing an exception into itself is rejected, with the suppressed one as the cause.
        if (suppressed == thrown) {
            throw new IllegalArgumentException(
                    "Self suppression is not allowed.", suppressed);
        }

        SuppressionStorage storage = this.storage;

        // Lazy cleanup.
        ReferenceQueue<Throwable> queue = storage.referenceQueue;
        Reference<? extends Throwable> reference;
        ConcurrentHashMap<ThrowableReference, List<Throwable>> suppressedExceptions = storage.suppressedExceptions;
        while ((reference = queue.poll()) != null) {
            suppressedExceptions.remove(reference);
        }

        // The lookup key passes a null queue, while the key stored on insert passes the queue, so
        // its entry can later be polled and removed.
        ThrowableReference key = new ThrowableReference(thrown, null);
        List<Throwable> suppressed_list;
        suppressed_list = suppressedExceptions.get(key);
        if(suppressed_list == null) {
            suppressed_list = new Vector(2);
            // If another thread stored a list first, putIfAbsent returns it and that list is used,
            // so no suppressed exception is dropped.
            List<Throwable> old = suppressedExceptions.putIfAbsent(new ThrowableReference(thrown, queue), suppressed_list);
            if(old!=null)
                suppressed_list = old;
        }
        suppressed_list.add(suppressed);
    }
}
