package payment;

/** Stand-in for the billing library's work queued on a connection. */
interface Operation {
    void run(PaymentConnection connection);
}
