/*
 * Groups the views of the change-password screen. bind looks up each view by id under a root that
 * is already inflated and passes them to the constructor. The constructor also stores btnLogin
 * under two more names, submitButton and changeButton.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.cylanex.store.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout fragment_change_password.
 */
public final class ChangePasswordBinding {
    public final FrameLayout root;
    public final AppCompatImageView back;
    public final TextInputEditText oldPassword;
    public final TextInputEditText newPassword;
    public final TextInputEditText repeatPassword;
    public final AppCompatButton btnLogin;
    public final AppCompatButton submitButton;
    public final AppCompatButton changeButton;

    public ChangePasswordBinding(FrameLayout root, AppCompatImageView back, TextInputEditText oldPassword, TextInputEditText newPassword, TextInputEditText repeatPassword, AppCompatButton btnLogin) {
        this.root = root;
        this.back = back;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.repeatPassword = repeatPassword;
        this.btnLogin = btnLogin;
        // submitButton and changeButton are the same button as btnLogin, so a click listener set
        // through any of the three names replaces one set through another.
        this.submitButton = btnLogin;
        this.changeButton = btnLogin;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * root must be the top FrameLayout of an inflated fragment_change_password, or the cast
     * throws; ids absent under root give null fields.
     */
    public static ChangePasswordBinding bind(View root) {
        return new ChangePasswordBinding((FrameLayout) root, root.findViewById(R.id.back), root.findViewById(R.id.old_password), root.findViewById(R.id.new_password), root.findViewById(R.id.repeat_password), root.findViewById(R.id.btn_login));
    }
}
