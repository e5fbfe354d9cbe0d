/*
 * Records a suppressed exception by calling Throwable.addSuppressed directly on the thrown one.
 */
package app.util;

import errors.SuppressionStrategy;

public final class DirectSuppressionStrategy extends SuppressionStrategy {

    @Override
    public final void suppress(Throwable thrown, Throwable suppressed) {
        thrown.addSuppressed(suppressed);
    }
}
