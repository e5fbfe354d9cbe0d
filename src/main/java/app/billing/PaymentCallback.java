/*
 * Single-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package app.billing;

public interface PaymentCallback {
    void onComplete();
}
