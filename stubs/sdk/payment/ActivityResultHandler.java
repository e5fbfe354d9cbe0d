package payment;

/** Stand-in for the billing library's ActivityResultHandler; the store's pay screen never answers here. */
public final class ActivityResultHandler {
    public final PurchaseResultHandler handler;

    public ActivityResultHandler(PurchaseResultHandler handler) {
        this.handler = handler;
    }
}
