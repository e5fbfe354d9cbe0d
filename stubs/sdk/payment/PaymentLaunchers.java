package payment;

import androidx.activity.result.ActivityResultLauncher;

/** Stand-in for the billing library's pair of result launchers for the store's pay screens. */
public final class PaymentLaunchers {
    public final ActivityResultLauncher activityLauncher;
    public final ActivityResultLauncher intentSenderLauncher;

    public PaymentLaunchers(ActivityResultLauncher activityLauncher, ActivityResultLauncher intentSenderLauncher) {
        this.activityLauncher = activityLauncher;
        this.intentSenderLauncher = intentSenderLauncher;
    }
}
