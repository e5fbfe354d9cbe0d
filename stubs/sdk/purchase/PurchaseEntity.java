package purchase;

/** Stand-in for the billing library's record of a paid purchase. */
public final class PurchaseEntity {
    public final String productId;
    public final String purchaseToken;
    public final String payload;

    public PurchaseEntity(String productId, String purchaseToken, String payload) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.payload = payload;
    }
}
