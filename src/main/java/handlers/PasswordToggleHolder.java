package handlers;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * A password field with the eye that shows or hides it; the eye dims while the text is hidden.
 */
public final class PasswordToggleHolder {
    public final EditText editText;
    public final View eye;

    public PasswordToggleHolder(EditText editText, View eye) {
        this.editText = editText;
        this.eye = eye;
    }

    public final void refreshState() {
        eye.setAlpha(editText.getTransformationMethod() instanceof PasswordTransformationMethod ? 0.4f : 1f);
    }
}
