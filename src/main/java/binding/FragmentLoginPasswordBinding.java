/*
 * Holds the views of the password step of login: a back image, a password input, a forgot-password
 * link, a button, a progress bar and two privacy-policy texts. The constructor keeps each
 * reference and adds loginButton and progressBar as second names for btnLogin and prg.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout fragment_login_password.
 */
public final class FragmentLoginPasswordBinding {
    public final FrameLayout root;
    public final AppCompatImageView back;
    public final AppCompatButton btnLogin;
    public final TextView forgotPassword;
    public final TextInputEditText inputPassword;
    public final ProgressBar prg;
    public final TextView privacyPolicy;
    public final TextView privacyPolicy2;
    public final AppCompatButton loginButton;
    public final ProgressBar progressBar;

    /**
     * All views come from the caller, and privacyPolicy and privacyPolicy2 share a type, so their
     * order in the call alone decides which field gets which view.
     */
    public FragmentLoginPasswordBinding(FrameLayout root, AppCompatImageView back, AppCompatButton btnLogin, TextView forgotPassword, TextInputEditText inputPassword, ProgressBar prg, TextView privacyPolicy, TextView privacyPolicy2) {
        this.root = root;
        this.back = back;
        this.btnLogin = btnLogin;
        this.forgotPassword = forgotPassword;
        this.inputPassword = inputPassword;
        this.prg = prg;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicy2 = privacyPolicy2;
        // The aliases share the object, so hiding progressBar also hides prg.
        this.loginButton = btnLogin;
        this.progressBar = prg;
    }

    public FrameLayout getRoot() {
        return root;
    }

}
