package com.cylanex.store.ui.login_register;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field where the one-time code sent by text message is typed.
 */
public final class OtpView extends AppCompatEditText {
    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getOtp() {
        return getText() == null ? "" : getText().toString();
    }
}
