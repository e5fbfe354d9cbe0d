/*
 * Binds the second step of password recovery, with the shown number, an OtpView for the code, a
 * timer, send and resend buttons, a progress bar and two policy labels. inflate builds the layout
 * and finds eleven views by id. The constructor stores them and fills five alias fields that point
 * at the same view objects, so either name reaches one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.OtpView;

/**
 * Views of layout fragment_forgot_password_step2.
 */
public final class FragmentForgotPasswordStep2Binding {
    public final FrameLayout root;
    public final AppCompatImageView back;
    public final TextView showPhone;
    public final OtpView otpView;
    public final AppCompatButton btnLogin;
    public final TextView timerText;
    public final TextView otpCodeGuidance;
    public final AppCompatButton sendAgain;
    public final ProgressBar prg;
    public final TextView privacyPolicy;
    public final TextView privacyPolicy2;
    /**
     * verifyButton and submitButton are the btnLogin object, and resendButton is the sendAgain
     * object, so a listener set through one name is set on the shared view.
     */
    public final AppCompatButton verifyButton;
    public final AppCompatButton submitButton;
    public final AppCompatButton resendButton;
    /**
     * progressBar and loadingView both refer to prg itself.
     */
    public final ProgressBar progressBar;
    public final ProgressBar loadingView;

    public FragmentForgotPasswordStep2Binding(FrameLayout root, AppCompatImageView back, TextView showPhone, OtpView otpView, AppCompatButton btnLogin, TextView timerText, TextView otpCodeGuidance, AppCompatButton sendAgain, ProgressBar prg, TextView privacyPolicy, TextView privacyPolicy2) {
        this.root = root;
        this.back = back;
        this.showPhone = showPhone;
        this.otpView = otpView;
        this.btnLogin = btnLogin;
        this.timerText = timerText;
        this.otpCodeGuidance = otpCodeGuidance;
        this.sendAgain = sendAgain;
        this.prg = prg;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicy2 = privacyPolicy2;
        this.verifyButton = btnLogin;
        this.submitButton = btnLogin;
        this.resendButton = sendAgain;
        this.progressBar = prg;
        this.loadingView = prg;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentForgotPasswordStep2Binding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    public static FragmentForgotPasswordStep2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_forgot_password_step2, parent, attachToParent);
        // Each findViewById result is cast to its parameter's type. A view of another class under
        // an id throws ClassCastException, and an id absent from the layout leaves that field
        // null. The root must be a FrameLayout.
        return new FragmentForgotPasswordStep2Binding((FrameLayout) root, root.findViewById(R.id.back), root.findViewById(R.id.show_phone), root.findViewById(R.id.otp_view), root.findViewById(R.id.btn_login), root.findViewById(R.id.timer_text), root.findViewById(R.id.otp_code_guidance), root.findViewById(R.id.send_again), root.findViewById(R.id.prg), root.findViewById(R.id.privacy_policy), root.findViewById(R.id.privacy_policy_2));
    }
}
