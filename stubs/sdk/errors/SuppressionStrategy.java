/* Stand-in for the desugaring runtime's strategy base: how a suppressed throwable is attached to another. */
package errors;

public abstract class SuppressionStrategy {
    public abstract void suppress(Throwable thrown, Throwable suppressed);
}
