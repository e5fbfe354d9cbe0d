package payment;

/** Stand-in for the billing library's request queue; only "consume" is asked of it. */
public final class BillingRequests {
    private final PaymentConnection connection;

    public BillingRequests(PaymentConnection connection) {
        this.connection = connection;
    }

    public void execute(String name, ConsumeRequest request) {
        request.run(connection);
    }
}
