package purchase;

/** Stand-in for the billing library's purchase request: which product, with which payload. */
public final class PurchaseRequest {
    public final String productId;
    public final String payload;

    public PurchaseRequest(String productId, String payload) {
        this.productId = productId;
        this.payload = payload;
    }
}
