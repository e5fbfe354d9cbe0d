package config;

/** Stand-in for the billing library's purchase signature check setting. */
public abstract class SecurityCheck {
    /** Checks purchases against the app's RSA public key. */
    public static final class Enable extends SecurityCheck {
        public final String rsaPublicKey;

        public Enable(String rsaPublicKey) {
            this.rsaPublicKey = rsaPublicKey;
        }
    }
}
