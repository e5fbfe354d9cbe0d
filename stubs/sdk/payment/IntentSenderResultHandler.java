package payment;

/** Stand-in for the billing library's IntentSenderResultHandler; the store's pay screen never answers here. */
public final class IntentSenderResultHandler {
    public final PurchaseResultHandler handler;

    public IntentSenderResultHandler(PurchaseResultHandler handler) {
        this.handler = handler;
    }
}
