package config;

/** Stand-in for the billing library's client settings. */
public final class PaymentConfiguration {
    public final SecurityCheck localSecurityCheck;

    public PaymentConfiguration(SecurityCheck localSecurityCheck) {
        this.localSecurityCheck = localSecurityCheck;
    }
}
