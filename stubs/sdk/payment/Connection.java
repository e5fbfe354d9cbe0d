package payment;

/** Stand-in for the billing library's connection to the store app. */
public interface Connection {
    void disconnect();
}
