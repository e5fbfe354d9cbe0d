/*
 * Observer callback for payment results that stores a successful response on the fragment.
 */
package app.profile;

import com.cylanex.store.models.payment.PaymentResponse;

public final class PaymentResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProfileFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        PaymentResponse paymentResponse = (PaymentResponse) obj;
        // Null and unsuccessful responses are ignored, so the fragment keeps whatever response it
        // held before.
        if (paymentResponse != null && paymentResponse.getSuccess()) {
            fragment.paymentResponse = paymentResponse;
        }
        return kotlin.Unit.INSTANCE;
    }

    public PaymentResultCallback(ProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
