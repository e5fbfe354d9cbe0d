/*
 * Holds the views of the forgot-password screen: a back image, a phone input, a button and two
 * privacy-policy texts. It only stores what the constructor receives and exposes the FrameLayout
 * root through getRoot.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Views of layout fragment_forgot_password.
 */
public final class FragmentForgotPasswordBinding {
    public final FrameLayout root;
    public final AppCompatImageView back;
    public final AppCompatButton btnLogin;
    public final AppCompatEditText inputPhone;
    public final TextView privacyPolicy;
    public final TextView privacyPolicy2;

    /**
     * Nothing here looks views up; the caller finds them in the inflated layout and passes them in
     * parameter order.
     */
    public FragmentForgotPasswordBinding(FrameLayout root, AppCompatImageView back, AppCompatButton btnLogin, AppCompatEditText inputPhone, TextView privacyPolicy, TextView privacyPolicy2) {
        this.root = root;
        this.back = back;
        this.btnLogin = btnLogin;
        this.inputPhone = inputPhone;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicy2 = privacyPolicy2;
    }

    public FrameLayout getRoot() {
        return root;
    }

}
