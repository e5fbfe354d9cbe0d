/*
 * Coroutine body that posts a payment lookup for a token through the fragment's profile view model
 * and subscribes the fragment to its outcome. It builds a JSON body holding the token and a fixed
 * package name, then launches PaymentRequestLambda on the IO dispatcher in the view model's scope.
 * It then makes sure paymentResult exists and observes it for the fragment's view lifetime,
 * passing each value to PaymentResultCallback. Either read of profileViewModel throws if that
 * property has not been set.
 */
package app.profile;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.cylanex.store.ui.profile.viewmodel.ProfileViewModel;

import app.order.listeners.FunctionObserver;
import viewmodel.PaymentRequestLambda;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.cylanex.store.ui.profile.ProfileFragment$getPayment$1", f = "ProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class GetPaymentLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ProfileFragment fragment;
    public final String token;

        public GetPaymentLambda(ProfileFragment fragment, String token, kotlin.coroutines.Continuation<? super GetPaymentLambda> continuation) {
            // Arity 2 matches invoke, whose second argument is the continuation.
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.fragment = fragment;
            this.token = token;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation) new GetPaymentLambda(this.fragment, this.token, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // Each invocation builds a fresh instance through create and runs its body at once,
            // with Unit as the resumed result.
            return ((GetPaymentLambda) (Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        // Requests the payment info for the token and keeps a successful response on the fragment.
        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            ProfileFragment profileFragment = fragment;
            ProfileViewModel profileViewModel = profileFragment.profileViewModel;
            if (profileViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
                throw null;
            }
            String token = this.token;
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            body.addProperty("package", "com.cylanex.store");
            // launch returns without waiting for the request, so the observer below is attached
            // while the request may still be running.
            coroutines.Builders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(profileViewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, new PaymentRequestLambda(profileViewModel, body, null), 2);
            ProfileViewModel profileViewModel2 = profileFragment.profileViewModel;
            if (profileViewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
                throw null;
            }
            // Creating the LiveData here when it is absent gives the observer something to attach
            // to before any result has been posted.
            if (profileViewModel2.paymentResult == null) {
                profileViewModel2.paymentResult = new MutableLiveData<>();
            }
            LiveData liveData = profileViewModel2.paymentResult;
            if (liveData != null) {
                // Using the view lifecycle owner ties the observation to the fragment's view, so
                // it stops when that view is destroyed.
                LifecycleOwner viewLifecycleOwner = profileFragment.getViewLifecycleOwner();
                PaymentResultCallback callback = new PaymentResultCallback(profileFragment);
                liveData.observe(viewLifecycleOwner, new FunctionObserver(1, callback));
            }
            return kotlin.Unit.INSTANCE;
        }
    }
