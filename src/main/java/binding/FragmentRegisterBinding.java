/*
 * Holds the views of the register screen: an invite input, two password inputs, a button, a
 * progress bar and two privacy-policy texts. It only stores the references the constructor
 * receives and exposes the root through getRoot, with no lookup of its own.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout fragment_register.
 */
public final class FragmentRegisterBinding {
    public final FrameLayout root;
    public final AppCompatButton btnLogin;
    public final AppCompatEditText invite;
    public final TextInputEditText password1;
    public final TextInputEditText password2;
    public final ProgressBar prg;
    public final TextView privacyPolicy;
    public final TextView privacyPolicy2;

    /**
     * password1 and password2 have the same type, so passing them swapped still compiles but
     * exchanges the two fields.
     */
    public FragmentRegisterBinding(FrameLayout root, AppCompatButton btnLogin, AppCompatEditText invite, TextInputEditText password1, TextInputEditText password2, ProgressBar prg, TextView privacyPolicy, TextView privacyPolicy2) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.invite = invite;
        this.password1 = password1;
        this.password2 = password2;
        this.prg = prg;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicy2 = privacyPolicy2;
    }

    public FrameLayout getRoot() {
        return root;
    }

}
