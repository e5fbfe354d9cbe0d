package app.profile;

import android.view.View;

import binding.ProfileBinding;

/**
 * Swaps the loading and content views. A visible loading view is hidden and the content shown. In
 * every other case, including an invisible or gone loading view, the loading view is shown and the
 * content hidden.
 */
@la.e_2(c = "com.cylanex.store.ui.profile.ProfileFragment$startTimer$1$run$1", f = "ProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class ToggleViewVisibilityAction extends la.i_2 implements qa.p_2 {
    public final ProfileFragment fragment;


        public ToggleViewVisibilityAction(ProfileFragment fragment, ja.d_2<? super ToggleViewVisibilityAction> continuation) {
            super(2, (ja.d_2) continuation);
            this.fragment = fragment;
        }

        @Override
        public final ja.d_2<fa.l_2> a(Object obj, ja.d_2<?> continuation) {
            return (ja.d_2) new ToggleViewVisibilityAction(fragment, (ja.d_2) continuation);
        }

        @Override
        public final Object l(Object p1, Object p2) {
            return ((ToggleViewVisibilityAction) (Object) a(p1, (ja.d_2) p2)).t(fa.l_2.a);
        }

        @Override
        public final Object t(Object result) {
            b0.m_2.q(result);
            ProfileFragment profileFragment = fragment;
            boolean visible = false;
            // With no binding, the else branch finds only null views, so nothing changes.
            ProfileBinding binding = profileFragment.binding;
            if (binding != null && binding.loadingView != null && binding.loadingView.getVisibility() == View.VISIBLE) {
                visible = true;
            }
            if (visible) {
                // The binding is read again for each view rather than kept from the check above,
                // and each read is null-guarded.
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
            return fa.l_2.a;
        }

    }
