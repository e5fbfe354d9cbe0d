package app.profile;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.cylanex.store.ui.profile.viewmodel.ProfileViewModel;

import observer.FunctionObserver;
import viewmodel.PaymentRequestLambda;

/**
 * Runs the payment lookup for one token on behalf of the profile fragment. a builds a new instance
 * carrying the same fragment and token, and l runs t on that new instance.
 */
@la.e_2(c = "com.cylanex.store.ui.profile.ProfileFragment$getPayment$1", f = "ProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class GetPaymentLambda extends la.i_2 implements qa.p_2 {

    public final ProfileFragment fragment;
    public final String token;

        public GetPaymentLambda(ProfileFragment fragment, String token, ja.d_2<? super GetPaymentLambda> continuation) {
            super(2, (ja.d_2) continuation);
            this.fragment = fragment;
            this.token = token;
        }

        @Override
        public final ja.d_2<fa.l_2> a(Object obj, ja.d_2<?> continuation) {
            return (ja.d_2) new GetPaymentLambda(this.fragment, this.token, (ja.d_2) continuation);
        }

        @Override
        public final Object l(Object p1, Object p2) {
            return ((GetPaymentLambda) (Object) a(p1, (ja.d_2) p2)).t(fa.l_2.a);
        }

        // Requests the payment info for the token and keeps a successful response on the fragment.
        @Override
        public final Object t(Object result) {
            b0.m_2.q(result);
            ProfileFragment profileFragment = fragment;
            ProfileViewModel profileViewModel = profileFragment.profileViewModel;
            // Without the view model, the run throws before anything is sent.
            if (profileViewModel == null) {
                ra.i_2.k("profileViewModel");
                throw null;
            }
            String token = this.token;
            JsonObject body = new JsonObject();
            // The request body is a JSON object with the token and this app's package name.
            body.addProperty("token", token);
            body.addProperty("package", "com.cylanex.store");
            za.f_2.b(a0.b_2.l(profileViewModel), za.j0_2.c, 0, new PaymentRequestLambda(profileViewModel, body, null), 2);
            ProfileViewModel profileViewModel2 = profileFragment.profileViewModel;
            if (profileViewModel2 == null) {
                ra.i_2.k("profileViewModel");
                throw null;
            }
            // paymentResult is created on demand, so there is always something to observe, even
            // before any response arrives.
            if (profileViewModel2.paymentResult == null) {
                profileViewModel2.paymentResult = new MutableLiveData<>();
            }
            LiveData liveData = profileViewModel2.paymentResult;
            if (liveData != null) {
                // Observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed.
                LifecycleOwner viewLifecycleOwner = profileFragment.getViewLifecycleOwner();
                PaymentResultCallback callback = new PaymentResultCallback(profileFragment);
                liveData.observe(viewLifecycleOwner, new FunctionObserver(1, callback));
            }
            return fa.l_2.a;
        }
    }
