package payment;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import purchase.PurchaseEntity;

/**
 * Stand-in for the billing library's open connection: runs the operations queued on it, and keeps
 * the purchases that were paid and not yet consumed.
 */
public final class PaymentConnection {
    private static final Set<String> paidForTest = new HashSet<>();
    final Set<PurchaseEntity> owned = new HashSet<>();
    public PaymentLaunchers launchers;

    /** A test's own call: the next purchase of this product is paid instead of cancelled. */
    public static void markPaidForTest(String productId) {
        paidForTest.add(productId);
    }

    public void execute(String name, Operation operation) {
        operation.run(this);
    }

    /** A paid purchase when a test marked the product paid, else null. */
    PurchaseEntity pay(String productId, String payload) {
        if (!paidForTest.remove(productId)) {
            return null;
        }
        PurchaseEntity purchase = new PurchaseEntity(productId, UUID.randomUUID().toString(), payload);
        owned.add(purchase);
        return purchase;
    }
}
