/*
 * Holds the views of the login screen: phone input, button, progress bar and two privacy-policy
 * texts. The constructor stores each view and repeats btnLogin and prg under the names loginButton
 * and progressBar, so code using either name drives the same widgets.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Views of layout fragment_login.
 */
public final class FragmentLoginBinding {
    public final FrameLayout root;
    public final AppCompatButton btnLogin;
    public final AppCompatEditText inputPhone;
    public final ProgressBar prg;
    public final TextView privacyPolicy;
    public final TextView privacyPolicy2;
    public final AppCompatButton loginButton;
    public final ProgressBar progressBar;

    public FragmentLoginBinding(FrameLayout root, AppCompatButton btnLogin, AppCompatEditText inputPhone, ProgressBar prg, TextView privacyPolicy, TextView privacyPolicy2) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.inputPhone = inputPhone;
        this.prg = prg;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicy2 = privacyPolicy2;
        // loginButton and progressBar are the btnLogin and prg objects themselves, not copies.
        this.loginButton = btnLogin;
        this.progressBar = prg;
    }

    public FrameLayout getRoot() {
        return root;
    }

}
