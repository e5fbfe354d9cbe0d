/*
 * Coroutine body that flips the profile screen between its loading view and its content view.
 * StartTimerTask launches it on MainScope each time the timer fires, so the views are touched on
 * the main thread. The binding is read afresh at every step and each view is null-checked, so a
 * destroyed view is skipped rather than failing.
 */
package app.profile;

import android.view.View;

import binding.ProfileBinding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.cylanex.store.ui.profile.ProfileFragment$startTimer$1$run$1", f = "ProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class ToggleViewVisibilityAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ProfileFragment fragment;


        public ToggleViewVisibilityAction(ProfileFragment fragment, kotlin.coroutines.Continuation<? super ToggleViewVisibilityAction> continuation) {
            // Arity 2 matches invoke, whose second argument is the continuation.
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.fragment = fragment;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation) new ToggleViewVisibilityAction(fragment, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // Each call builds a new instance through create and runs its body straight away.
            return ((ToggleViewVisibilityAction) (Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            ProfileFragment profileFragment = fragment;
            // visible is true only when the binding and loading view exist and the loading view is
            // VISIBLE; INVISIBLE, GONE or a missing binding all count as not visible.
            boolean visible = false;
            ProfileBinding binding = profileFragment.binding;
            if (binding != null && binding.loadingView != null && binding.loadingView.getVisibility() == View.VISIBLE) {
                visible = true;
            }
            // Example: a VISIBLE loading view becomes GONE and content becomes VISIBLE; on the
            // next run loading goes from GONE to VISIBLE and content to GONE, so repeated runs
            // alternate.
            if (visible) {
                View loadingView = profileFragment.binding != null ? profileFragment.binding.loadingView : null;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                View contentView = profileFragment.binding != null ? profileFragment.binding.contentView : null;
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                }
            } else {
                View loadingView = profileFragment.binding != null ? profileFragment.binding.loadingView : null;
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                View contentView = profileFragment.binding != null ? profileFragment.binding.contentView : null;
                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
            }
            return kotlin.Unit.INSTANCE;
        }

    }
