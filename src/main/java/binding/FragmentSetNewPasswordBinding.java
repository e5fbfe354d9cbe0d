/*
 * Holds the views of the set-new-password screen under a LinearLayoutCompat root: two password
 * inputs, a back image, a button and two privacy-policy texts. The constructor stores each view
 * and gives btnLogin a second name, confirmButton, so both names refer to the one button.
 */
package binding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout fragment_set_new_password.
 */
public final class FragmentSetNewPasswordBinding {
    /**
     * The root here is a LinearLayoutCompat, and getRoot returns that type rather than
     * FrameLayout.
     */
    public final LinearLayoutCompat root;
    public final AppCompatImageView back;
    public final AppCompatButton btnLogin;
    public final TextInputEditText inputP1;
    public final TextInputEditText inputP2;
    public final TextView privacyPolicy;
    public final TextView privacyPolicy2;
    public final AppCompatButton confirmButton;

    public FragmentSetNewPasswordBinding(LinearLayoutCompat root, AppCompatImageView back, AppCompatButton btnLogin, TextInputEditText inputP1, TextInputEditText inputP2, TextView privacyPolicy, TextView privacyPolicy2) {
        this.root = root;
        this.back = back;
        this.btnLogin = btnLogin;
        this.inputP1 = inputP1;
        this.inputP2 = inputP2;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicy2 = privacyPolicy2;
        // confirmButton is the btnLogin object itself.
        this.confirmButton = btnLogin;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

}
